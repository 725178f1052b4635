/*
 * Declares an empty class with no fields, methods or constants.
 */
package com.brilevia.gallery.jobs;

public class ClubPriority {
}
