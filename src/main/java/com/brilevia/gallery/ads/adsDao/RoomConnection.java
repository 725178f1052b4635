/*
 * Declares an empty public class annotated as a Room entity, with no fields.
 */
package com.brilevia.gallery.ads.adsDao;

import androidx.room.Entity;

@Entity
public class RoomConnection {
}
