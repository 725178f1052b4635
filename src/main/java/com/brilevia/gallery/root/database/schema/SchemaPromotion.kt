/*
 * Realm model of a promotion keyed by promotionKey, with text fields defaulting to empty and one
 * integer priority defaulting to 0. Every field has a default, so Kotlin generates the no-argument
 * constructor Realm needs.
 */
package com.brilevia.gallery.root.database.schema

import io.realm.RealmObject
import io.realm.annotations.PrimaryKey

open class SchemaPromotion(
    @PrimaryKey
    open var promotionKey: String = "",
    open var title: String = "",
    open var description: String = "",
    open var image: String = "",
    open var link: String = "",
    open var tag: String = "",
    open var badge: String = "",
    open var priority: Int = 0,
    open var label: String = "",
    open var subtitle: String = "",
    open var note: String = "",
    open var footer: String = "",
    open var color: String = "",
    open var extra: String = ""
) : RealmObject()
