/*
 * Holds GlideApp, a final class whose private constructor blocks outside instantiation.
 */
package com.brilevia.gallery.utility;

public final class GlideApp  {
  private GlideApp() { }
}
