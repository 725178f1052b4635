/*
 * Realm model pairing a unique string key with a count that defaults to 1.
 */
package com.brilevia.gallery.root.database.schema

import io.realm.RealmObject
import io.realm.annotations.PrimaryKey

open class SchemaAdsCounts(
    @PrimaryKey
    open var key: String = "",
    open var count: Int = 1
) : RealmObject()
