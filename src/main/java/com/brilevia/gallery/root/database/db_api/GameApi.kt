/*
 * Stores SchemaGames rows and looks up the game flagged for the action bar.
 */
package com.brilevia.gallery.root.database.db_api

import com.brilevia.gallery.root.database.schema.SchemaGames
import io.realm.Realm

fun saveGame(realm: Realm, gameDa: SchemaGames) {
    try {
        realm.executeTransaction { realm.insertOrUpdate(gameDa) }
    } catch (e: IllegalStateException) {
        e.printStackTrace()
    } catch (e: Exception) {
        e.printStackTrace()
    }
}

/**
 * Returns the first row with isActionbar and enable both equal to 1, or null. Unlike saveGame,
 * query errors propagate here.
 */
fun getActionbarGame(realm: Realm): SchemaGames? {
    return realm.where(SchemaGames::class.java)
            .equalTo("isActionbar", Integer.parseInt("1"))
            .equalTo("enable", Integer.parseInt("1"))
            .findFirst()
}
