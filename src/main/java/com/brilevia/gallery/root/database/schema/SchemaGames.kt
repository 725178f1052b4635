/*
 * Realm model for a game keyed by gameKey. It stores enable and isActionbar as Int, and
 * getActionbarGame matches the rows where both equal 1.
 */
package com.brilevia.gallery.root.database.schema

import io.realm.RealmObject
import io.realm.annotations.PrimaryKey

open class SchemaGames(
    @PrimaryKey
    open var gameKey: String = "null",
    open var title: String = "null",
    open var subtitle: String = "null",
    open var icon: String = "null",
    open var url: String = "null",
    open var category: String = "null",
    open var sortOrder: Int = 0,
    open var enable: Int = 0,
    open var isActionbar: Int = 0) : RealmObject()
