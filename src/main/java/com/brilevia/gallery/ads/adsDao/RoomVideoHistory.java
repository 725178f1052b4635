/*
 * Declares a Room entity class that has no fields or columns.
 */
package com.brilevia.gallery.ads.adsDao;

import androidx.room.Entity;

@Entity
public class RoomVideoHistory {
}
