/*
 * Callback that passes a flag telling whether the selection change concerns a folder.
 */
package com.brilevia.gallery.callback;

public interface ClubOnLongPressPhoto {
    void onSelectionModeChanged(boolean isFolder);
}
