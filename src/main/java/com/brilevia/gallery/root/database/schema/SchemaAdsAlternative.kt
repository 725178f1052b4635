/*
 * Realm model keyed by a unique string, holding a title, a url and an image URL, all defaulting to
 * empty.
 */
package com.brilevia.gallery.root.database.schema

import io.realm.RealmObject
import io.realm.annotations.PrimaryKey

open class SchemaAdsAlternative(
    @PrimaryKey
    open var key: String = "",
    open var title: String = "",
    open var url: String = "",
    open var imageUrl: String = ""
) : RealmObject()
