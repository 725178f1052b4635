/*
 * Marker interface with no members; implementing it adds only a type.
 */
package com.brilevia.gallery.root.club_callback

interface ClubThumbnailsAdaptorListener
