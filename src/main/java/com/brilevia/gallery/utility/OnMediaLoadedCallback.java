/*
 * Declares OnMediaLoadedCallback, an interface with no methods to implement.
 */
package com.brilevia.gallery.utility;

public interface OnMediaLoadedCallback {
}
