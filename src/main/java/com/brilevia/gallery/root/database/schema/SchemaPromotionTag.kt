/*
 * Realm model keyed by tagKey, holding a name, a string value and an integer count starting at 0.
 */
package com.brilevia.gallery.root.database.schema

import io.realm.RealmObject
import io.realm.annotations.PrimaryKey

open class SchemaPromotionTag(
    @PrimaryKey
    open var tagKey: String = "",
    open var name: String = "",
    open var value: String = "",
    open var count: Int = 0
): RealmObject()
