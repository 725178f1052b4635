/*
 * Removes recycle-bin entries by path and upserts SchemaRecycleBin rows. Each write runs in a
 * Realm transaction whose exceptions are printed and swallowed.
 */
package com.brilevia.gallery.root.database.db_api

import com.brilevia.gallery.root.database.schema.SchemaRecycleBin
import io.realm.Realm
import orbitGallery.KeyedRealmTransaction

fun deleteRecycleBinByPath(realm: Realm, path: String) {
    try {
        realm.executeTransaction(KeyedRealmTransaction(realm, path, 4))
    } catch (e: IllegalStateException) {
        e.printStackTrace()
    } catch (e: Exception) {
        e.printStackTrace()
    }
}

fun saveRecycleBinItem(realm: Realm, recycleBinDa: SchemaRecycleBin) {
    try {
        // insertOrUpdate replaces any existing row with the same binKey.
        realm.executeTransaction { realm.insertOrUpdate(recycleBinDa) }
    } catch (e: IllegalStateException) {
        e.printStackTrace()
    } catch (e: Exception) {
        e.printStackTrace()
    }
}
