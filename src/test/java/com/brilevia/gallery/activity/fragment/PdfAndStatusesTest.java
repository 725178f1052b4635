/*
 * Exercises the home's PDF page and WhatsApp-status page on a Robolectric device with native
 * graphics. Each test writes real files and registers them where the app reads them: a MediaStore
 * files row for the PDF, and StorageDocuments for the picked status folder. It then opens the home
 * at a page through navigateToStance and checks what is listed and what the user's taps produce.
 * device() clears the process-wide photo list and grants storage and media permissions before
 * every test, and settle gives each step one second of looper time.
 */
package com.brilevia.gallery.activity.fragment;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.os.Looper;
import android.os.ParcelFileDescriptor;
import android.os.Process;
import android.os.storage.StorageManager;
import android.provider.DocumentsContract;
import android.provider.MediaStore;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.webkit.MimeTypeMap;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.brilevia.gallery.MediaStoreProvider;
import com.brilevia.gallery.R;
import com.brilevia.gallery.activity.ClubHomeActivity;
import com.brilevia.gallery.activity.WhatsAppStatusPreviewActivity;
import com.brilevia.gallery.root.app_media.UsualPhotosVideosKt;
import com.brilevia.gallery.root.practicality.Stance;

import org.apache.pdfbox.pdmodel.PDDocument;
import org.apache.pdfbox.pdmodel.PDPage;
import org.apache.pdfbox.pdmodel.PDPageContentStream;
import org.apache.pdfbox.pdmodel.common.PDRectangle;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.StorageVolumeBuilder;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.nio.file.Files;
import java.time.Duration;

/** The second home's PDF list and viewer, and its WhatsApp statuses, reached by its navigation. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class PdfAndStatusesTest {
    /**
     * Path below external storage of the statuses folder; it is used both to write the test image
     * and to build the picked tree's document id after "primary:".
     */
    private static final String STATUSES = "Android/media/com.whatsapp/WhatsApp/Media/.Statuses";

    @Before
    public void device() {
        MediaStoreProvider.install();
        // The home scans the device only while its media list (a static) is empty.
        UsualPhotosVideosKt.getPhotos().clear();
        // Both the per-type media permissions and the older storage permissions are granted, so
        // the home's permission checks pass whichever set the running SDK level asks for.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_MEDIA_IMAGES,
                Manifest.permission.READ_MEDIA_VIDEO, Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE);
    }

    private static void settle() {
        // One second of looper time, enough for the posted work in these pages to run.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
    }

    private static ClubHomeActivity home(Stance stance) {
        // The home is settled once before navigating so its own startup work has finished. An
        // empty Bundle then carries no arguments to the page.
        ClubHomeActivity home = Robolectric.buildActivity(ClubHomeActivity.class).setup().get();
        settle();
        home.navigateToStance(stance, new Bundle());
        settle();
        return home;
    }

    @Test
    public void pdfOnTheDeviceIsListedAndOpensInTheViewer() throws Exception {
        File file = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOCUMENTS), "notes.pdf");
        // The sandboxed external storage may lack the Documents folder, so it is created before
        // the PDF is saved.
        file.getParentFile().mkdirs();
        // A one-page PDF (made with PDFBox: PdfDocument needs native code that this host lacks), a dark square in its middle.
        try (PDDocument document = new PDDocument()) {
            // A 200 by 300 point page; the viewer scales it to its bitmap, so the pixel checks
            // below use fractions of width and height.
            PDPage page = new PDPage(new PDRectangle(200, 300));
            document.addPage(page);
            try (PDPageContentStream content = new PDPageContentStream(document, page)) {
                // Pure blue at half strength; rendered to 8 bits this gives 128 in the blue
                // channel, matching Color.rgb(0, 0, 128) asserted below.
                content.setNonStrokingColor(0f, 0f, 0.5f);
                // PDF coordinates start at the bottom-left, so the square covers x 50 to 150 and y
                // 100 to 200 on the 200 by 300 page. The page centre (100, 150) lies inside it.
                content.addRect(50, 100, 100, 100);
                content.fill();
            }
            document.save(file);
        }
        ContentValues row = new ContentValues();
        // The row carries only the file's path and the PDF MIME type; the listed title "notes.pdf"
        // shows the list takes its name from that path.
        row.put(MediaStore.MediaColumns.DATA, file.getPath());
        row.put(MediaStore.MediaColumns.MIME_TYPE, "application/pdf");
        RuntimeEnvironment.getApplication().getContentResolver().insert(MediaStore.Files.getContentUri("external"), row);

        ClubHomeActivity home = home(Stance.CLUB_PDF);
        // The page is found by the tag the home gives it, not by position.
        ClubPdfFragment pdf = (ClubPdfFragment) home.getSupportFragmentManager().findFragmentByTag("ClubPdfFragment");
        RecyclerView list = pdf.requireView().findViewById(R.id.rcvPdfList);
        // Position 0 is the only PDF on this device.
        View tile = list.findViewHolderForAdapterPosition(0).itemView;
        assertEquals("notes.pdf", ((TextView) tile.findViewById(R.id.pdfTitle)).getText().toString());
        // Tapping the row's show control swaps the list for the viewer inside the same fragment.
        // The toolbar then shows the file name and a share action.
        tile.findViewById(R.id.showPdf).performClick();
        settle();

        assertEquals(View.GONE, pdf.requireView().findViewById(R.id.layoutPdfList).getVisibility());
        assertEquals("notes.pdf", ((TextView) pdf.getToolbarView().findViewById(R.id.actionbarSelection)).getText().toString());
        assertEquals(View.VISIBLE, pdf.requireView().findViewById(R.id.layoutPdf).getVisibility());
        assertEquals(View.VISIBLE, pdf.getToolbarView().findViewById(R.id.actionbarShare).getVisibility());
        // The first page is drawn: dark in its middle, white at its edge.
        RecyclerView pages = (RecyclerView) ((ViewGroup) pdf.requireView().findViewById(R.id.pdfView)).getChildAt(0);
        // The viewer's first child is a RecyclerView of page images, so child 0 is the first
        // page's bitmap.
        Bitmap drawn = ((BitmapDrawable) ((ImageView) pages.getChildAt(0)).getDrawable()).getBitmap();
        assertEquals(Color.rgb(0, 0, 128), drawn.getPixel(drawn.getWidth() / 2, drawn.getHeight() / 2));
        // A tenth across and down maps to about (20, 30) on the page, left of the square's edge at
        // x 50, so the pixel stays white.
        assertEquals(Color.WHITE, drawn.getPixel(drawn.getWidth() / 10, drawn.getHeight() / 10));
    }

    /** The device's folder tree (the system picker's documents): a document a file under external storage. */
    public static class StorageDocuments extends ContentProvider {
        /**
         * The same authority the platform uses for external storage, so tree and document URIs
         * built with it reach this provider once it is set up under that name.
         */
        static final String AUTHORITY = "com.android.externalstorage.documents";

        /**
         * A document id has the form volume:path. Text after the first colon is resolved under
         * external storage, so "primary:Android/media/x" maps to that folder; an id with no colon
         * is used whole, since indexOf gives -1.
         */
        private static File file(Uri uri) {
            String id = DocumentsContract.getDocumentId(uri);
            return new File(Environment.getExternalStorageDirectory(), id.substring(id.indexOf(':') + 1));
        }

        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] args, String sortOrder) {
            // A URI ending in "children" lists the folder's entries; any other URI describes the
            // single document it names.
            boolean children = uri.getLastPathSegment().equals("children");
            File[] files = children ? file(uri).listFiles() : new File[]{file(uri)};
            // With no projection, the cursor has only id and name columns. RowBuilder.add drops
            // any column not in the cursor, so the MIME type appears only when the caller asks for
            // it.
            MatrixCursor cursor = new MatrixCursor(projection != null ? projection : new String[]{
                    DocumentsContract.Document.COLUMN_DOCUMENT_ID, DocumentsContract.Document.COLUMN_DISPLAY_NAME});
            for (File file : files) {
                // Child ids append "/name" to the parent's id, so file() turns them back into the
                // right file.
                String id = DocumentsContract.getDocumentId(uri) + (children ? "/" + file.getName() : "");
                MatrixCursor.RowBuilder row = cursor.newRow();
                row.add(DocumentsContract.Document.COLUMN_DOCUMENT_ID, id);
                row.add(DocumentsContract.Document.COLUMN_DISPLAY_NAME, file.getName());
                // Every non-directory is reported as a JPEG, which is the only file type this test
                // writes.
                row.add(DocumentsContract.Document.COLUMN_MIME_TYPE, file.isDirectory() ? DocumentsContract.Document.MIME_TYPE_DIR : "image/jpeg");
            }
            return cursor;
        }

        @Override
        public String getType(Uri uri) {
            return file(uri).isDirectory() ? DocumentsContract.Document.MIME_TYPE_DIR : "image/jpeg";
        }

        @Override
        public ParcelFileDescriptor openFile(Uri uri, String mode) throws FileNotFoundException {
            // The file is always opened read-only, whatever mode the caller asks for.
            return ParcelFileDescriptor.open(file(uri), ParcelFileDescriptor.MODE_READ_ONLY);
        }

        @Override
        public boolean onCreate() {
            return true;
        }

        @Override
        public Uri insert(Uri uri, ContentValues values) {
            // The provider only serves reads; insert, delete and update change nothing.
            return null;
        }

        @Override
        public int delete(Uri uri, String selection, String[] args) {
            return 0;
        }

        @Override
        public int update(Uri uri, ContentValues values, String selection, String[] args) {
            return 0;
        }
    }

    @Test
    public void statusImageIsListedAndSavedThenTheGrantedFolderOpensWithNoPicker() throws Exception {
        File status = new File(Environment.getExternalStorageDirectory(), STATUSES + "/s1.jpg");
        status.getParentFile().mkdirs();
        // A 30 by 20 solid green JPEG at quality 90 written into the statuses folder; its bytes
        // are later compared with the saved copy.
        Bitmap bitmap = Bitmap.createBitmap(30, 20, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(Color.GREEN);
        try (FileOutputStream out = new FileOutputStream(status)) {
            bitmap.compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        // Registers StorageDocuments under the external-storage authority so the tree URI returned
        // from the picker resolves to files on disk.
        Robolectric.setupContentProvider(StorageDocuments.class, StorageDocuments.AUTHORITY);
        // The device's type table, which this host leaves empty.
        shadowOf(MimeTypeMap.getSingleton()).addExtensionMimeTypeMapping("jpg", "image/jpeg");

        StorageManager storage = RuntimeEnvironment.getApplication().getSystemService(StorageManager.class);
        // Gives StorageManager a mounted, primary, emulated volume rooted at external storage, the
        // volume the folder picker flow works with.
        shadowOf(storage).addStorageVolume(new StorageVolumeBuilder("emulated;0", Environment.getExternalStorageDirectory(),
                "Internal storage", Process.myUserHandle(), Environment.MEDIA_MOUNTED).setIsPrimary(true).setIsEmulated(true).build());
        // First visit: the guidance dialog leads to the folder picker; the picked folder is listed.
        ClubHomeActivity home = home(Stance.CLUB_WHATS_APP_STATUS);
        // On a first visit the page shows a guidance dialog; its continue button starts the tree
        // picker for a result.
        Dialog guidance = ShadowDialog.getLatestDialog();
        guidance.findViewById(R.id.btnContinues).performClick();
        Intent picker = shadowOf(home).getNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_OPEN_DOCUMENT_TREE, picker.getAction());
        // Document id "primary:" plus STATUSES, which StorageDocuments.file resolves back to the
        // folder holding s1.jpg.
        Uri tree = DocumentsContract.buildTreeDocumentUri(StorageDocuments.AUTHORITY, "primary:" + STATUSES);
        // Delivers the tree as if the user had picked it in the system picker.
        shadowOf(home).receiveResult(picker, Activity.RESULT_OK, new Intent().setData(tree));
        settle();
        // The single image in the folder becomes the one listed status.
        assertEquals(1, UsualPhotosVideosKt.getStatuses().size());

        ClubWhatsAppFragment whatsApp = (ClubWhatsAppFragment) home.getSupportFragmentManager().findFragmentByTag("ClubWhatsAppFragment");
        ViewPager tabs = whatsApp.requireView().findViewById(R.id.tabViewpagerStatus);
        // Tab 1 holds the images; its fragment is then read at index 1 of the child fragments.
        tabs.setCurrentItem(1);
        settle();
        WhatsAppStatusImagesFragment images = (WhatsAppStatusImagesFragment) whatsApp.getChildFragmentManager().getFragments().get(1);
        RecyclerView grid = images.requireView().findViewById(R.id.rvStatusList);
        grid.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.ivRowStatus).performClick();
        // Robolectric records the started intent but does not launch it, so the preview is built
        // here from that intent.
        Intent open = shadowOf(home).getNextStartedActivity();
        ActivityController<WhatsAppStatusPreviewActivity> preview = Robolectric.buildActivity(WhatsAppStatusPreviewActivity.class, open).setup();
        settle();
        preview.get().findViewById(R.id.action_save).performClick();
        // The preview runs through to destroy before the saved file is read.
        preview.pause().stop().destroy();
        File saved = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES), "WhatsAppStatus/s1.jpg");
        // The saved copy must match the source byte for byte, so the save copies the JPEG rather
        // than re-encoding it.
        assertArrayEquals(Files.readAllBytes(status.toPath()), Files.readAllBytes(saved.toPath()));

        // Next visit: the kept grant lists the folder at once, with no dialog, and the saved status is listed too.
        UsualPhotosVideosKt.getStatuses().clear();
        // Resetting the dialog record lets getLatestDialog prove the second visit shows no dialog
        // at all.
        ShadowDialog.reset();
        home(Stance.CLUB_WHATS_APP_STATUS);
        assertNull(ShadowDialog.getLatestDialog());
        assertEquals(1, UsualPhotosVideosKt.getStatuses().size());
        // The status saved during the first visit appears in the saved list.
        assertEquals(1, UsualPhotosVideosKt.getStatusSaved().size());
    }
}
