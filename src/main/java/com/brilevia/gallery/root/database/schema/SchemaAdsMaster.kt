/*
 * Realm model keyed by a unique string that owns a RealmList of SchemaAdsChild rows, plus
 * totalCount and shownCount, both starting at 0.
 */
package com.brilevia.gallery.root.database.schema

import io.realm.RealmList
import io.realm.RealmObject
import io.realm.annotations.PrimaryKey

open class SchemaAdsMaster(
    @PrimaryKey
    open var key: String = "",
    open var children: RealmList<SchemaAdsChild> = RealmList(),
    open var totalCount: Int = 0,
    open var shownCount: Int = 0
) : RealmObject()
