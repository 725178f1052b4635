/*
 * Reads and writes album pins, stored as SchemaAlbumPin rows keyed by album name. The bulk helpers
 * keep only the true entries of a selection map and send each one through the single-item save or
 * delete. Those run Realm transactions that print failures instead of rethrowing them.
 */
package com.brilevia.gallery.root.database.db_api

import com.brilevia.gallery.root.database.schema.SchemaAlbumPin
import io.realm.Realm
import orbitGallery.KeyedRealmTransaction
import orbitGallery.TreeResultCallback

fun hasAlbumPin(realm: Realm, name: String): Boolean {
    var result = false
    try {
        val albumPinDa = realm.where(
            SchemaAlbumPin::class.java
        ).equalTo("VALUE", name)
            .findFirst()
        // findFirst gives null when nothing matches, and null.toString() is "null", so a missing
        // pin reads false. A row whose VALUE is literally "null" also reads false.
        result = albumPinDa?.VALUE.toString() != "null"
    } catch (e: IllegalStateException) {
        e.printStackTrace()
    } catch (e: Exception) {
        e.printStackTrace()
    }
    return result
}

fun deleteAlbumPin(realm: Realm, albumPin: String) {
    try {
        realm.executeTransaction(KeyedRealmTransaction(realm, albumPin, 2))
    } catch (e: IllegalStateException) {
        e.printStackTrace()
    } catch (e: Exception) {
        e.printStackTrace()
    }
}

fun saveAlbumPin(realm: Realm, albumPinDa: SchemaAlbumPin) {
    try {
        realm.executeTransaction(TreeResultCallback(albumPinDa))
    } catch (e: IllegalStateException) {
        e.printStackTrace()
    } catch (e: Exception) {
        e.printStackTrace()
    }
}

/** Pins each selected album; false when none is selected. */
fun addPinAlbums(realm: Realm, albums: HashMap<String, Boolean>): Boolean {
    // Example: {"A" to true, "B" to false} writes only A and returns true. The result reflects the
    // selection, not whether the writes succeeded.
    val selected = albums.filterValues { it }.keys
    selected.forEach { saveAlbumPin(realm, SchemaAlbumPin(it)) }
    return selected.isNotEmpty()
}

/** Unpins each selected album; false when none is selected. */
fun deletePinAlbums(realm: Realm, albums: HashMap<String, Boolean>): Boolean {
    val selected = albums.filterValues { it }.keys
    selected.forEach { deleteAlbumPin(realm, it) }
    return selected.isNotEmpty()
}
