package orbitGallery

import com.brilevia.gallery.root.database.schema.SchemaAlbumPin
import com.brilevia.gallery.root.database.schema.SchemaRecycleBin
import io.realm.Realm

/** Deletes the stored rows with this key: kind 2 an album pin (by VALUE), kind 4 a recycle-bin item (by binKey). */
class KeyedRealmTransaction(private val realm: Realm, private val key: String, private val kind: Int) : Realm.Transaction {
    override fun execute(transaction: Realm) {
        when (kind) {
            2 -> transaction.where(SchemaAlbumPin::class.java).equalTo("VALUE", key).findAll().deleteAllFromRealm()
            4 -> transaction.where(SchemaRecycleBin::class.java).equalTo("binKey", key).findAll().deleteAllFromRealm()
        }
    }
}
