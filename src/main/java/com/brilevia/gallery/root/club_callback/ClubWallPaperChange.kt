/*
 * Empty interface that declares no callbacks, so implementing it adds only a type.
 */
package com.brilevia.gallery.root.club_callback

interface ClubWallPaperChange {
}
