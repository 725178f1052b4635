package com.brilevia.gallery.callback;

public interface ClubOnLongPressSelection {
    void onLongPressSelection(int position);
}
