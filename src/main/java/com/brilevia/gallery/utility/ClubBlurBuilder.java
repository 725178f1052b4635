/*
 * Declares an empty class with no fields or methods.
 */
package com.brilevia.gallery.utility;

public class ClubBlurBuilder {
}
