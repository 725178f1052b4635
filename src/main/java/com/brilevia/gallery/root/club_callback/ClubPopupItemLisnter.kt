package com.brilevia.gallery.root.club_callback

/** The albums' popup menu: the chosen item's id and title, and its closing. */
interface ClubPopupItemLisnter {
    fun closePopup()
    fun onSelectPopup(id: Int, text: String)
}
