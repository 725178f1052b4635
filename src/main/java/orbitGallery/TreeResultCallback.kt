package orbitGallery

import io.realm.Realm
import io.realm.RealmModel

/** Stores the object, or replaces the stored one with its primary key. */
class TreeResultCallback(private val target: Any) : Realm.Transaction {
    override fun execute(realm: Realm) {
        realm.insertOrUpdate(target as RealmModel)
    }
}
