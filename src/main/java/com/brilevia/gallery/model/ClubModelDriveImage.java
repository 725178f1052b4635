/*
 * Holder of a single path string, assigned directly through its public field.
 */
package com.brilevia.gallery.model;

public class ClubModelDriveImage {
    public String path;

    public ClubModelDriveImage() {
    }
}
