/*
 * Callback telling whether a check action should select all items.
 */
package com.brilevia.gallery.methods;

public interface ClubSetOnImageClick {
    void onImageChecked(boolean doSelectAll);
}
