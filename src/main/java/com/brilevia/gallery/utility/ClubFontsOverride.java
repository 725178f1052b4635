/*
 * Declares an empty final class with no fields or methods.
 */
package com.brilevia.gallery.utility;

public final class ClubFontsOverride {
}
