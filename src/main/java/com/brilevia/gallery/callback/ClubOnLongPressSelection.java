/*
 * Callback that receives the position of the item that was long-clicked.
 */
package com.brilevia.gallery.callback;

public interface ClubOnLongPressSelection {
    void onItemLongClick(int position);
}
