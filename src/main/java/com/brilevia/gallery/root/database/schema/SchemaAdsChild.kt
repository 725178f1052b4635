/*
 * Realm model keyed by a unique string, holding a url, an image URL and an integer count starting
 * at 0.
 */
package com.brilevia.gallery.root.database.schema

import io.realm.RealmObject
import io.realm.annotations.PrimaryKey

open class SchemaAdsChild(
    @PrimaryKey
    open var key: String = "",
    open var url: String = "",
    open var imageUrl: String = "",
    open var count: Int = 0
) : RealmObject()
