/*
 * Declares a Room DAO interface that has no query methods.
 */
package com.brilevia.gallery.ads.adsDao;

import androidx.room.Dao;

@Dao
public interface RoomConnectionDao {
}
