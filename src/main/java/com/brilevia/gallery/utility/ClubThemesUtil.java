/*
 * Declares an empty public class with no fields or methods.
 */
package com.brilevia.gallery.utility;

public class ClubThemesUtil {
}
