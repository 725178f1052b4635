package com.brilevia.gallery.recyclerviewfastscroll

/** An adapter that names the section of a row, for the fast scroller's bubble. */
interface SectionTitleProvider {
    fun getSectionTitle(position: Int): String
}
