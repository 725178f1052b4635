/*
 * Realm model with the same fields as SchemaAdsAlternative: a unique key, a title, a url and an
 * image URL.
 */
package com.brilevia.gallery.root.database.schema

import io.realm.RealmObject
import io.realm.annotations.PrimaryKey

open class SchemaAdsLoaded(
    @PrimaryKey
    open var key: String = "",
    open var title: String = "",
    open var url: String = "",
    open var imageUrl: String = ""
) : RealmObject()
