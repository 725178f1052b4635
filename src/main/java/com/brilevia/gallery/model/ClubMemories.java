/*
 * Empty class with no fields or methods.
 */
package com.brilevia.gallery.model;

public class ClubMemories {
}
