/*
 * One no-argument callback that an implementer runs to copy its items.
 */
package com.brilevia.gallery.root.club_callback

interface ClubItemsCopy {

    fun copyItems()
}
