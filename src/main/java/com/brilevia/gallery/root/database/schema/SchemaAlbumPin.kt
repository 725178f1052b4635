/*
 * Realm model whose single primary-key field holds a pinned album name; it defaults to "null".
 */
package com.brilevia.gallery.root.database.schema

import io.realm.RealmObject
import io.realm.annotations.PrimaryKey

open class SchemaAlbumPin(
    @PrimaryKey
    open var VALUE: String = "null"
) : RealmObject()
