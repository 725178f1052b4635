/*
 * Passes key-down events to a component and returns a Boolean, as Activity.onKeyDown does.
 */
package com.brilevia.gallery.root.club_callback

import android.view.KeyEvent

interface ClubKeyBack {
    fun onKeyDown(keyDown: Int, event: KeyEvent?): Boolean
}
