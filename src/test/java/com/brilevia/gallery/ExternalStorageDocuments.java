/*
 * install registers the provider with Robolectric under the external-storage authority, guarded by
 * MANAGE_DOCUMENTS. Document ids map to files under external storage through file, and
 * createDocument builds ids the same way, so an id it returns opens the file it made. Queries
 * answer with bare cursors: one id column, no roots and no children.
 */
package com.brilevia.gallery;

import android.Manifest;
import android.content.pm.ProviderInfo;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.os.CancellationSignal;
import android.os.Environment;
import android.os.ParcelFileDescriptor;
import android.provider.DocumentsContract;
import android.provider.DocumentsProvider;

import org.robolectric.Robolectric;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;

/**
 * Test helper: the device's external storage documents provider, as the folder picker hands its
 * trees to apps: document "primary:Pictures/Trip" is that folder of external storage.
 */
public class ExternalStorageDocuments extends DocumentsProvider {
    public static final String AUTHORITY = "com.android.externalstorage.documents";

    public static void install() {
        ProviderInfo info = new ProviderInfo();
        info.authority = AUTHORITY;
        info.exported = true;
        info.grantUriPermissions = true;
        info.readPermission = Manifest.permission.MANAGE_DOCUMENTS;
        info.writePermission = Manifest.permission.MANAGE_DOCUMENTS;
        Robolectric.buildContentProvider(ExternalStorageDocuments.class).create(info);
    }

    static File file(String documentId) {
        // The part after the first colon is a path under external storage: "primary:Pictures/Trip"
        // gives <external>/Pictures/Trip; an id without a colon is used whole.
        return new File(Environment.getExternalStorageDirectory(), documentId.substring(documentId.indexOf(':') + 1));
    }

    @Override
    public boolean onCreate() {
        return true;
    }

    @Override
    public boolean isChildDocument(String parentDocumentId, String documentId) {
        // A prefix test, so any depth counts: "primary:Pictures" holds
        // "primary:Pictures/Trip/a.png".
        return documentId.startsWith(parentDocumentId + "/");
    }

    @Override
    public String createDocument(String parentDocumentId, String mimeType, String displayName) throws FileNotFoundException {
        try {
            // The MIME type is ignored. An existing file is kept, and a missing parent folder
            // raises IOException, which is rethrown as FileNotFoundException.
            file(parentDocumentId + "/" + displayName).createNewFile();
        } catch (IOException e) {
            throw new FileNotFoundException(e.getMessage());
        }
        return parentDocumentId + "/" + displayName;
    }

    @Override
    public ParcelFileDescriptor openDocument(String documentId, String mode, CancellationSignal signal) throws FileNotFoundException {
        return ParcelFileDescriptor.open(file(documentId), ParcelFileDescriptor.parseMode(mode));
    }

    @Override
    public Cursor queryDocument(String documentId, String[] projection) {
        // Only the id column, whatever projection is asked for.
        MatrixCursor cursor = new MatrixCursor(new String[]{DocumentsContract.Document.COLUMN_DOCUMENT_ID});
        cursor.addRow(new Object[]{documentId});
        return cursor;
    }

    @Override
    public Cursor queryRoots(String[] projection) {
        return new MatrixCursor(new String[]{DocumentsContract.Root.COLUMN_ROOT_ID});
    }

    @Override
    public Cursor queryChildDocuments(String parentDocumentId, String[] projection, String sortOrder) {
        // Always empty, even for a folder holding files.
        return new MatrixCursor(new String[]{DocumentsContract.Document.COLUMN_DOCUMENT_ID});
    }
}
