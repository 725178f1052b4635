/*
 * Drives the image editor end to end. Each test writes a small generated bitmap to
 * Pictures/photo.png, opens it in the preview activity, taps edit, and builds the editor from the
 * intent the preview started. Tests then apply a filter with brightness and contrast, rotate and
 * flip, crop by dragging the crop window, or type text with a colour and a font. They tap Save,
 * wait for the editor to finish and decode the single new file in the gallery folder. Pixel checks
 * find the photo by the fully opaque area of the saved picture and sample colours at fractions of
 * that area.
 */
package com.brilevia.gallery.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.Rect;
import android.os.Environment;
import android.os.Looper;
import android.text.TextPaint;
import android.view.MotionEvent;
import android.view.View;
import android.widget.SeekBar;

import androidx.core.content.FileProvider;
import androidx.recyclerview.widget.RecyclerView;

import com.brilevia.gallery.R;
import com.brilevia.gallery.fragment.ClubFiltersListFragment;
import com.brilevia.gallery.model.ClubAllImage;
import com.brilevia.gallery.stickerassets.ClubTextSticker;
import com.brilevia.gallery.utility.ClubUtil;
import com.edmodo.cropper.CropImageView;
import com.edmodo.cropper.cropwindow.edge.Edge;
import com.zomato.photofilters.utils.ThumbnailItem;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;
import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;
import java.util.function.BooleanSupplier;

/** The editor loads the photo filters' native library, which the stand-in (stubs/) does not need:
 *  instrumented, its System.loadLibrary call is one that Robolectric skips. Pictures are drawn for
 *  real, on a phone-sized screen that leaves the photo room under the open text panel. */
@RunWith(RobolectricTestRunner.class)
@Config(instrumentedPackages = "com.brilevia.gallery.activity.ClubImageEditActivity", qualifiers = "w360dp-h800dp")
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ClubImageEditActivityTest {

    @Before
    public void clearFileProviderRoots() throws Exception {
        // Storage roots differ from test to test, so FileProvider's cached roots are cleared by
        // reflection before each one.
        Field roots = FileProvider.class.getDeclaredField("sCache");
        roots.setAccessible(true);
        ((Map) roots.get(null)).clear();
    }

    /** Runs the main looper until the editor's background work has delivered what is awaited. */
    private static void waitFor(BooleanSupplier done) throws InterruptedException {
        // Tries up to 500 rounds of idling the looper and sleeping 10 ms, about five seconds of
        // real time. It then idles once more and fails the test if the condition still does not
        // hold.
        for (int i = 0; i < 500 && !done.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(done.getAsBoolean());
    }

    /** Opens the photo in the viewer, as a tap on the home does, and taps the viewer's edit action. */
    private static ClubImageEditActivity openInEditor(Bitmap photo) throws Exception {
        File file = new File(Environment.getExternalStorageDirectory(), "Pictures/photo.png");
        file.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(file)) {
            // PNG at quality 100 is lossless, so the editor starts from the exact pixels drawn
            // here.
            photo.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        ClubAllImage item = new ClubAllImage();
        // The path field carries a date label and name the absolute file path, the same shape as
        // rows on the home list.
        item.path = "01 March 2026";
        item.name = file.getAbsolutePath();
        item.folder = "";
        // The synced list and the selection both hold only this item, so position 0 in the viewer
        // is this photo.
        ClubUtil.syncedMediaList.clear();
        ClubUtil.syncedMediaList.add(item);
        ClubUtil.selectedImages = new ArrayList(ClubUtil.syncedMediaList);
        Intent view = new Intent(RuntimeEnvironment.getApplication(), ClubPreviewImages.class)
                .putExtra("isFrom", "home").putExtra("path", item.name).putExtra("pos", 0);
        ClubPreviewImages viewer = Robolectric.buildActivity(ClubPreviewImages.class, view).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        viewer.findViewById(R.id.action_edit).performClick();
        // The edit tap only records the intent; the editor is built from that intent in the next
        // step, which also proves the viewer targets ClubImageEditActivity.
        Intent edit = shadowOf(viewer).getNextStartedActivity();
        assertEquals(ClubImageEditActivity.class.getName(), edit.getComponent().getClassName());

        ClubImageEditActivity editor = Robolectric.buildActivity(ClubImageEditActivity.class, edit).setup().get();
        // The filters fragment is set once the editor's background setup has run, and the tests
        // need it before they touch any tab.
        waitFor(() -> editor.filtersFragment != null);
        return editor;
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Taps Save, waits for the editor to close and reads the new picture in Pictures/ClubGallery. */
    private static Bitmap save(ClubImageEditActivity editor) throws Exception {
        File folder = new File(ClubUtil.galleryFolder);
        // The folder is listed before saving so the one new file can be found by difference.
        List<String> before = folder.exists() ? Arrays.asList(folder.list()) : new ArrayList<>();
        editor.findViewById(R.id.action_save).performClick();
        waitFor(editor::isFinishing);
        List<String> added = new ArrayList<>(Arrays.asList(folder.list()));
        added.removeAll(before);
        // Exactly one file must appear, so a save that writes nothing or writes twice fails here.
        assertEquals(1, added.size());
        return BitmapFactory.decodeFile(new File(folder, added.get(0)).getAbsolutePath());
    }

    /** A photo whose left half is one colour and right half another. */
    private static Bitmap halves(int left, int right) {
        // A 60 by 40 bitmap: columns 0 to 29 take the left colour and columns 30 to 59 the right.
        Bitmap photo = Bitmap.createBitmap(60, 40, Bitmap.Config.ARGB_8888);
        photo.eraseColor(right);
        for (int x = 0; x < 30; x++) {
            for (int y = 0; y < 40; y++) {
                photo.setPixel(x, y, left);
            }
        }
        return photo;
    }

    /** Where the saved picture is drawn (the view's drawing: photo, stickers, clear elsewhere). */
    private static Rect opaqueBounds(Bitmap saved) {
        // The starting rectangle is inverted and therefore empty, so the first union simply takes
        // the first opaque pixel. Only pixels with alpha 255 count.
        Rect bounds = new Rect(saved.getWidth(), saved.getHeight(), 0, 0);
        for (int x = 0; x < saved.getWidth(); x++) {
            for (int y = 0; y < saved.getHeight(); y++) {
                if (Color.alpha(saved.getPixel(x, y)) == 255) {
                    bounds.union(new Rect(x, y, x + 1, y + 1));
                }
            }
        }
        return bounds;
    }

    /** The saved colour at fractions (fx, fy) of the photo's drawn area. */
    private static int at(Bitmap saved, float fx, float fy) {
        Rect b = opaqueBounds(saved);
        // For example, with drawn bounds starting at x = 100 and 60 wide, fx = 0.25 samples x =
        // 115.
        return saved.getPixel(Math.round(b.left + fx * b.width()), Math.round(b.top + fy * b.height()));
    }

    private static void assertGrey(int expected, int colour) {
        // Each channel may differ by up to 2, and the colour in hex becomes the failure message.
        assertEquals(Integer.toHexString(colour), expected, Color.red(colour), 2);
        assertEquals(Integer.toHexString(colour), expected, Color.green(colour), 2);
        assertEquals(Integer.toHexString(colour), expected, Color.blue(colour), 2);
    }

    private static void click(ClubImageEditActivity editor, int id) {
        editor.findViewById(id).performClick();
        idle();
    }

    @Test
    public void filterAndBrightnessAreSavedToClubGallery() throws Exception {
        ClubImageEditActivity editor = openInEditor(halves(Color.rgb(100, 100, 100), Color.rgb(160, 160, 160)));
        // The fourth tab is selected, after which the filter thumbnails are awaited.
        editor.tabs.getTabAt(3).select();
        ClubFiltersListFragment filters = editor.filtersFragment;
        // The wait needs more than one thumbnail, so the list has really been filled.
        waitFor(() -> filters.thumbnailsAdapter != null && filters.thumbnailsAdapter.getItemCount() > 1);
        String mars = editor.getString(com.zomato.photofilters.R.string.mars);
        int position = 0;
        // The Mars filter is found by its localized name, so its position does not have to be
        // fixed.
        while (!mars.equals(((ThumbnailItem) filters.filters.get(position)).filterName)) {
            position++;
        }
        RecyclerView thumbnails = filters.getView().findViewById(R.id.recycler_view);
        // Scrolling first makes sure the Mars thumbnail has a bound view holder to click.
        thumbnails.scrollToPosition(position);
        idle();
        thumbnails.findViewHolderForAdapterPosition(position).itemView.findViewById(R.id.thumbnail).performClick();
        // Page 1 of the view pager holds the edit fragment with the brightness and contrast
        // sliders.
        editor.viewPager.setCurrentItem(1);
        idle();
        slide(editor.editFragment.seekBarBrightness, 120);
        slide(editor.editFragment.seekBarContrast, 2);

        // Mars: contrast 1.5 about 127.5, then brightness +10; the sliders, each let go, add 20, then contrast 1.2.
        Bitmap saved = save(editor);
        // The left half, 100, goes (100−127.5)×1.5+127.5 = 86.25, then +10 = 96.25, +20 = 116.25,
        // and (116.25−127.5)×1.2+127.5 ≈ 114. The right half, 160, goes 176.25, 186.25, 206.25 and
        // ends at 222.
        assertGrey(114, at(saved, 0.25f, 0.5f));
        assertGrey(222, at(saved, 0.75f, 0.5f));
    }

    /** Drags a slider to the progress and lets it go. */
    private static void slide(SeekBar bar, int progress) {
        // The touch x is the left padding plus progress/max of the track width between the
        // paddings, so letting go there lands exactly on the wanted progress.
        float x = bar.getPaddingLeft() + progress * (bar.getWidth() - bar.getPaddingLeft() - bar.getPaddingRight()) / (float) bar.getMax();
        touch(bar, MotionEvent.ACTION_DOWN, x, bar.getHeight() / 2f);
        touch(bar, MotionEvent.ACTION_UP, x, bar.getHeight() / 2f);
        assertEquals(progress, bar.getProgress());
    }

    @Test
    public void rotateTurnsWidthIntoHeightAndFlipMirrors() throws Exception {
        ClubImageEditActivity editor = openInEditor(halves(Color.RED, Color.BLUE));
        editor.tabs.getTabAt(2).select();
        click(editor, R.id.iv_rotate);
        // Waiting for the width to become 40, down from 60, shows the quarter turn has been
        // applied.
        waitFor(() -> editor.originalImage.getWidth() == 40);
        click(editor, R.id.iv_flipvertical);
        // The flip has been applied once the top-left pixel turns blue.
        waitFor(() -> editor.originalImage.getPixel(0, 0) == Color.BLUE);

        Bitmap saved = save(editor);
        Rect drawn = opaqueBounds(saved);
        // A rotated 60 by 40 photo is 40 wide by 60 high, a ratio of 1.5.
        assertEquals(1.5f, drawn.height() / (float) drawn.width(), 0.05f);
        // Turned a quarter clockwise, the red left side is on top; flipped upside down, blue is on top.
        assertEquals(Color.BLUE, at(saved, 0.5f, 0.25f));
        assertEquals(Color.RED, at(saved, 0.5f, 0.75f));
    }

    @Test
    public void cropKeepsTheRectangleChosenOnTheCropView() throws Exception {
        ClubImageEditActivity editor = openInEditor(halves(Color.RED, Color.BLUE));
        editor.tabs.getTabAt(2).select();
        click(editor, R.id.iv_crop);
        // The crop panel must be visible before its crop window can be dragged.
        assertEquals(View.VISIBLE, editor.ll_crop_view.getVisibility());
        // The crop window starts 10% inside the photo; its left edge is dragged to the middle.
        CropImageView crop = editor.iv_cropview;
        // The drag is made halfway between the window's top and bottom edges, so it grabs the left
        // edge and not a corner.
        float y = (Edge.TOP.getCoordinate() + Edge.BOTTOM.getCoordinate()) / 2;
        touch(crop, MotionEvent.ACTION_DOWN, Edge.LEFT.getCoordinate(), y);
        touch(crop, MotionEvent.ACTION_MOVE, crop.getWidth() / 2f, y);
        // Down on the left edge, a move to the view's centre, and up there, so the crop's left
        // side ends at the photo's middle.
        touch(crop, MotionEvent.ACTION_UP, crop.getWidth() / 2f, y);
        click(editor, R.id.tv_crop_done);
        waitFor(() -> editor.ll_crop_view.getVisibility() == View.GONE);

        Bitmap saved = save(editor);
        Rect drawn = opaqueBounds(saved);
        // 40% of the width by 80% of the height: 24 by 32 of the 60 by 40 photo, all of it blue.
        assertEquals(0.75f, drawn.width() / (float) drawn.height(), 0.05f);
        // Samples near opposite corners of the drawn area must both be blue, so none of the red
        // half was kept.
        assertEquals(Color.BLUE, at(saved, 0.05f, 0.05f));
        assertEquals(Color.BLUE, at(saved, 0.95f, 0.95f));
    }

    private static void touch(View view, int action, float x, float y) {
        // Down time, event time and meta state are all 0; idling afterwards lets any work the view
        // posts run before the next step.
        view.dispatchTouchEvent(MotionEvent.obtain(0, 0, action, x, y, 0));
        idle();
    }

    @Test
    public void textTypedInTheTextPanelIsDrawnIntoTheSavedPicture() throws Exception {
        Bitmap white = Bitmap.createBitmap(60, 40, Bitmap.Config.ARGB_8888);
        // An all-white photo means every dark pixel in the saved picture comes from the text.
        white.eraseColor(Color.WHITE);
        ClubImageEditActivity editor = openInEditor(white);
        editor.tabs.getTabAt(1).select();
        idle();
        editor.et_text.setText("Hello");
        // The colour bar's left end is black.
        touch(editor.csb_text_color, MotionEvent.ACTION_DOWN, 0, 1);
        // Confirming with OK puts the text onto the picture as a sticker before Save is tapped.
        click(editor, R.id.iv_ok);

        Bitmap saved = save(editor);
        int dark = 0;
        for (int x = 0; x < saved.getWidth(); x++) {
            for (int y = 0; y < saved.getHeight(); y++) {
                int colour = saved.getPixel(x, y);
                // A pixel counts as text when its alpha is above 200 and its red channel is below
                // 60; more than 20 such pixels are needed.
                dark += Color.alpha(colour) > 200 && Color.red(colour) < 60 ? 1 : 0;
            }
        }
        assertTrue("dark text pixels: " + dark, dark > 20);
    }

    @Test
    public void theFontChosenInTheStyleListSetsTheTextSticker() throws Exception {
        ClubImageEditActivity editor = openInEditor(halves(Color.WHITE, Color.WHITE));
        editor.tabs.getTabAt(1).select();
        click(editor, R.id.iv_font);
        // The second font in the list is a monospaced face.
        editor.rv_style.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.tv_style).performClick();
        // "W" is wide and "i" narrow in proportional faces, so equal widths show that a monospaced
        // face was applied.
        editor.et_text.setText("Wi");
        click(editor, R.id.iv_ok);

        // The first sticker on the sticker view is the text just added, and its paint carries the
        // chosen typeface.
        TextPaint paint = ((ClubTextSticker) editor.sticker_view.stickers.get(0)).textPaint;
        assertEquals(paint.measureText("W"), paint.measureText("i"), 0.01f);
    }
}
