/*
 * Callback with one no-argument notification, onImagesUpdated, and no return value.
 */
package com.brilevia.gallery.callback;

public interface ClubOnUpdateImages {
    void onImagesUpdated();
}
