package com.brilevia.gallery.callback;

public interface ClubOnLongPressPhoto {
    void onLongPress(boolean isFolder);
}
