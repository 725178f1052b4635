/*
 * Event object carrying one path string in a public field.
 */
package com.brilevia.gallery.model;

public class ImageSavedEvent {
    public String path;
    public ImageSavedEvent() {
    }
}
