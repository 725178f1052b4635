/*
 * Exercises the Realm helpers for album pins and recycle-bin rows on the default Realm under
 * Robolectric: a pin is saved, found by its value and deleted, then a bin item is saved, counted
 * by its key and deleted by path. Realm.init must run before getDefaultInstance, and the final
 * count of zero assumes the bin held no other rows.
 */
package com.brilevia.gallery.root.database.db_api;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.brilevia.gallery.root.database.schema.SchemaAlbumPin;
import com.brilevia.gallery.root.database.schema.SchemaRecycleBin;

import io.realm.Realm;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The second home's Realm rows, kept and queried through its db_api functions. */
@RunWith(RobolectricTestRunner.class)
public class AlbumPinTest {
    @Test
    public void pinsAndBinItemsAreKeptFoundAndDeletedByKey() {
        Realm.init(RuntimeEnvironment.getApplication());
        Realm realm = Realm.getDefaultInstance();
        SchemaAlbumPin pin = new SchemaAlbumPin();
        pin.setVALUE("Camera");
        AlbumPinKt.saveAlbumPin(realm, pin);
        assertTrue(AlbumPinKt.hasAlbumPin(realm, "Camera"));
        // A name that was never saved must not match, so the lookup checks the value and not just
        // whether any pin row exists.
        assertFalse(AlbumPinKt.hasAlbumPin(realm, "Screenshots"));
        AlbumPinKt.deleteAlbumPin(realm, "Camera");
        assertFalse(AlbumPinKt.hasAlbumPin(realm, "Camera"));

        SchemaRecycleBin item = new SchemaRecycleBin();
        item.setBinKey("/bin/a.jpg");
        RecycleBinApiKt.saveRecycleBinItem(realm, item);
        assertEquals(1, realm.where(SchemaRecycleBin.class).equalTo("binKey", "/bin/a.jpg").count());
        RecycleBinApiKt.deleteRecycleBinByPath(realm, "/bin/a.jpg");
        assertEquals(0, realm.where(SchemaRecycleBin.class).count());
    }
}
