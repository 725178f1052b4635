/*
 * Realm model keyed by string that stores a title, a path and a favourite flag; its text fields
 * default to "null".
 */
package com.brilevia.gallery.root.database.schema

import io.realm.RealmObject
import io.realm.annotations.PrimaryKey

open class SchemaFavourite(
    @PrimaryKey
    var key: String = "null",
    var title: String = "null",
    var path: String = "null",
    var isFavourite: Boolean = false
) : RealmObject()
