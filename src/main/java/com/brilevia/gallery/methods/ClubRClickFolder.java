/*
 * Callback taking a clicked folder's position and a from string.
 */
package com.brilevia.gallery.methods;

public interface ClubRClickFolder {
    void onFolderRightClick(int pos, String from);
}
