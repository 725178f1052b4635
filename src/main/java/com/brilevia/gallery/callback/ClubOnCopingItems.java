/*
 * Callback interface with one no-argument void method, onCopyingItems.
 */
package com.brilevia.gallery.callback;

public interface ClubOnCopingItems {
     void onCopyingItems();
}
