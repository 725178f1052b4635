/*
 * Realm model of a recycle-bin entry keyed by binKey, holding a path, a name, a thumbnail, a MIME
 * type and a selection flag; its text fields default to "null".
 */
package com.brilevia.gallery.root.database.schema

import io.realm.RealmObject
import io.realm.annotations.PrimaryKey

open class SchemaRecycleBin(
    @PrimaryKey
    var binKey: String = "null",
    var path: String = "null",
    var name: String = "null",
    var thumbnail: String = "null",
    var isSelected: Boolean = false,
    var mimeType: String = "null"
) : RealmObject()
