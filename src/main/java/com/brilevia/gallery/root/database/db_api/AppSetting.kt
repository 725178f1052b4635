package com.brilevia.gallery.root.database.db_api

import com.brilevia.gallery.root.database.schema.SchemaAppSetup
import io.realm.Realm

/** The stored value of a setting (3 media sort order, 4 album sort field, 5 album sort order), or NO_DATA_FOUND. */
fun getAppSetting(realm: Realm, appId: Int): String =
    realm.where(SchemaAppSetup::class.java).equalTo("appId", appId).findFirst()?.value ?: "NO_DATA_FOUND"

/** Stores the setting, replacing the one with its appId; a failed write is printed and dropped. */
fun saveAppSetup(realm: Realm, appSetup: SchemaAppSetup) {
    try {
        realm.executeTransaction { realm.insertOrUpdate(appSetup) }
    } catch (e: IllegalStateException) {
        e.printStackTrace()
    } catch (e: Exception) {
        e.printStackTrace()
    }
}
