package com.brilevia.gallery.root.database.db_api

import com.brilevia.gallery.root.database.schema.SchemaFavourite
import io.realm.Realm
import orbitGallery.TreeResultCallback

/** The key (the item's uri as text) of a stored favourite, or NO_DATA_FOUND when it is none. */
fun getFavorite(realm: Realm, key: String): String =
    realm.where(SchemaFavourite::class.java).equalTo("key", key).findFirst()?.key ?: "NO_DATA_FOUND"

fun saveFavourite(favourite: SchemaFavourite) {
    Realm.getDefaultInstance().use { it.executeTransaction(TreeResultCallback(favourite)) }
}

fun removeFavorite(realm: Realm, key: String) {
    realm.executeTransaction { it.where(SchemaFavourite::class.java).equalTo("key", key).findAll().deleteAllFromRealm() }
}
