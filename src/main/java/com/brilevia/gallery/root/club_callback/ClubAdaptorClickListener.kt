/*
 * Callbacks an adapter uses to report a click, a long-click or a selection, each by item position.
 */
package com.brilevia.gallery.root.club_callback

interface ClubAdaptorClickListener {
    fun onItemClick(position: Int)

    fun onItemLongClick(position: Int)

    fun onItemSelect(position: Int)
}
