/*
 * Callback invoked with the adapter position of a clicked item.
 */
package com.brilevia.gallery.methods;

public interface ClubRecyclerClick {
    void onItemClick(int pos);
}
