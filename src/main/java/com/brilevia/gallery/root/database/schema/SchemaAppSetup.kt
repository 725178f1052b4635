/*
 * Realm model mapping an integer appId primary key to a string value that defaults to "null".
 */
package com.brilevia.gallery.root.database.schema

import io.realm.RealmObject
import io.realm.annotations.PrimaryKey

open class SchemaAppSetup(
    @PrimaryKey
    var appId: Int = 0,
    var value: String = "null"
) : RealmObject()
