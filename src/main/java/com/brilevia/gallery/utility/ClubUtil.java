/*
 * Keeps app-wide gallery state in static fields that screens, loaders and the helpers here read
 * and write, and adds MediaStore, UI, bitmap and ad helpers. queryMediaCursor merges image rows
 * ahead of video rows. loadFolders walks that cursor once to rebuild folders. loadMediaPage walks
 * it in 100-row pages, appends to syncedMediaList and records each path in loadedPaths so that no
 * path is listed twice. findDuplicates works on a snapshot of syncedMediaList, so it reflects only
 * the pages loaded so far, and setting needsPageReset before a page-0 load starts a listing over.
 */
package com.brilevia.gallery.utility;

import Gallery.AdClickListener;
import Gallery.AdImageTransform;
import Gallery.IndexedRunnable;
import Gallery.ListFactory;
import Gallery.TaggedDispatcher;
import Gallery.TextHelper;

import android.app.Activity;
import android.app.Dialog;
import android.content.ContentResolver;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.database.MergeCursor;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.media.MediaScannerConnection;
import android.net.ConnectivityManager;
import android.net.NetworkCapabilities;
import android.net.Uri;
import android.os.Environment;
import android.os.Handler;
import android.os.Looper;
import android.provider.MediaStore;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.content.ContextCompat;
import androidx.core.view.ViewCompat;
import androidx.viewpager.widget.ViewPager;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.brilevia.gallery.ClubGalleryApplication;
import com.brilevia.gallery.R;
import com.brilevia.gallery.SharedPref;
import com.brilevia.gallery.async.ClubLoadingData;
import com.brilevia.gallery.model.ClubAllImage;
import com.brilevia.gallery.model.ClubGetAllImg;
import com.brilevia.gallery.model.ClubModelHideImg;
import com.brilevia.gallery.model.ClubModelPrivateVideo;
import com.brilevia.gallery.model.ClubModel_Image;
import com.brilevia.gallery.model.ClubPath;
import com.custom.adsnetwork.model.Data;

import java.io.File;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Objects;
import java.util.Set;
import java.util.concurrent.ArrayBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicBoolean;

public class ClubUtil {
    public static final boolean isEnabled = true;
    public static boolean hasError = false;

    public static String searchText = "";
    public static boolean isLoading;
    public static boolean needsRefresh = false;

    public static final ArrayList pendingItems = new ArrayList();
    public static String pendingPath = "";


    public static final String galleryFolder = TextHelper.appendTwo(
            new StringBuilder().append(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES)),
            File.separator,
            "ClubGallery"
    );

    /**
     * The public Pictures directory followed by a ClubGallery subfolder.
     */
    public static final String galleryFolderPath = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES)
            + File.separator + "ClubGallery";
    public static String selectedTag = "";

    public static final String lockTypePattern = "pattern";
    public static final String lockTypePin = "pin";
    public static final String lockTypeFinger = "finger";

    public static String lastQuery = null;

    public static String currentQuery = null;
    /**
     * Read by loadMediaPage: while true, a page-0 call clears syncedMediaList and loadedPaths and
     * then sets this flag false, so it must be set true again to start a fresh listing.
     */
    public static boolean needsPageReset = true;

    public static boolean isPaused = false;

    /**
     * Rebuilt by loadFolders: the All Photos group holding every row comes first, then one group
     * per bucket name in the order each bucket is first seen.
     */
    public static final ArrayList<ClubModel_Image> folders = new ArrayList<>();
    public static final ArrayList allImages = new ArrayList();
    public static ArrayList selectedImages = new ArrayList();

    public static ArrayList<ClubModelHideImg> pinnedImages = new ArrayList<>();

    public static final ArrayList<ClubModelPrivateVideo> recentImages = new ArrayList<>();
    public static final ArrayList favoriteImages = new ArrayList();
    /**
     * Filled by findDuplicates with every media item whose bare file name is shared by at least
     * one other item.
     */
    public static final ArrayList<ClubAllImage> duplicateImages = new ArrayList<>();

    /**
     * Set true by loadFolders only after a complete scan and copy; nothing in this class sets it
     * back to false.
     */
    public static boolean isLoaded = false;

    /**
     * The media list is a plain ArrayList, as the screens cast it to one; its writers lock it
     * explicitly, as loadMediaPage does. The path set's wrapper guards single calls only.
     */
    public static final List<ClubAllImage> syncedMediaList = new ArrayList<>();
    public static final Set loadedPaths = Collections.synchronizedSet(new HashSet<>());

    /**
     * Each call builds its own pool of three threads with a queue of 15 and runs one
     * ClubLoadingData task on it. It then calls shutdown at once, which lets the submitted task
     * run to the end but makes the pool refuse any further work.
     */
    public static void startLoading() {
        ThreadPoolExecutor l_folder = new ThreadPoolExecutor(3, 3, 0L, TimeUnit.MILLISECONDS, new ArrayBlockingQueue(15));
        new ClubLoadingData(new TaggedDispatcher(6)).executeOnExecutor(l_folder);
        l_folder.shutdown();
    }

    /**
     * Shrinks each ViewPager page, and sets its elevation, by how far the page's center sits from
     * the pager's center.
     */
    public static class CarouselEffectTransformer implements ViewPager.PageTransformer {

        public ViewPager viewPager;
        public int translationFactor = 0;

        @Override
        public final void transformPage(View view, float position) {
            // The pager is taken from the first page's parent and then cached, so one transformer
            // instance serves one pager.
            if (viewPager == null)
                viewPager = ((ViewPager) view.getParent());

            int transformPos = view.getLeft() - viewPager.getScrollX();
            // Center offset times 0.38 over pager width. With a 1000 px pager and 1000 px pages, a
            // page one step right has left minus scroll 1000, so (500 + 1000 - 500) * 0.38 / 1000
            // = 0.38 and scale 0.62. A centered page gives 0 and scale 1.
            float transformPos1 = (view.getMeasuredWidth() / 2 + transformPos - viewPager.getMeasuredWidth() / 2) * 0.38f / viewPager.getMeasuredWidth();
            float scale = 1.0f - Math.abs(transformPos1);
            // Scale drops to zero or below only once the center offset reaches about 2.63 pager
            // widths (1 / 0.38); such pages keep their previous scale and translation.
            if (scale > 0.0f) {
                view.setScaleX(scale);
                view.setScaleY(scale);

                // Shifts the page against its offset; with translationFactor left at 0 there is no
                // shift.
                view.setTranslationX(-this.translationFactor * transformPos1);
            }

            // Elevation equals scale, so the centered page (1.0) draws above its neighbors. It is
            // set even when scale is not positive.
            ViewCompat.setElevation(view, scale);
        }
    }

    /**
     * Renders an ad from dataApi into linearLayout and replaces its children. The view is inflated
     * unattached and added only after every field is bound. Any exception, such as a button color
     * Color.parseColor rejects, is therefore logged and leaves the container visible but empty.
     */
    public static void showNativeAd(LinearLayout linearLayout, Data dataApi) {
        linearLayout.setVisibility(View.VISIBLE);
        linearLayout.removeAllViews();

        LayoutInflater inflater = (LayoutInflater) ClubGalleryApplication.instance.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View view = inflater.inflate(R.layout.custom_native, linearLayout, false);

        AppCompatImageView adAppIcon = view.findViewById(R.id.ad_app_icon);
        AppCompatImageView adImage = view.findViewById(R.id.ad_image);
        AppCompatTextView adHeadline = view.findViewById(R.id.ad_headline);
        RelativeLayout layoutBg = view.findViewById(R.id.layout_bg);
        AppCompatTextView adBody = view.findViewById(R.id.ad_body);
        AppCompatButton adCallToAction = view.findViewById(R.id.ad_call_to_action);

        try {
            adHeadline.setText(dataApi.getHeadline());
            adBody.setText(dataApi.getBody());

            Drawable drawable = ContextCompat.getDrawable(ClubGalleryApplication.instance, R.drawable.btn_ad);
            Objects.requireNonNull(drawable);
            // The literal text "null" as button color selects the fallback #444bb6; MULTIPLY tints
            // the btn_ad drawable with the chosen color.
            drawable.setColorFilter(new PorterDuffColorFilter(Color.parseColor(dataApi.getButtonColor().equals("null") ? "#444bb6" : dataApi.getButtonColor()), PorterDuff.Mode.MULTIPLY));
            adCallToAction.setBackground(drawable);

            // Both images load from local files under filesDir/custom_ads, named by the last URL
            // segment. A URL ending in /ads/banner.png reads custom_ads/banner.png, so the file
            // must already be there, and memory caching is skipped.
            Glide.with(ClubGalleryApplication.instance).load(ClubGalleryApplication.instance.getFilesDir() + File.separator + "custom_ads" + File.separator + dataApi.getImageUrl().substring(dataApi.getImageUrl().lastIndexOf('/') + 1)).apply(new RequestOptions().diskCacheStrategy(DiskCacheStrategy.ALL).skipMemoryCache(true)).listener(new AdImageTransform()).into(adImage);

            Glide.with(ClubGalleryApplication.instance).load(ClubGalleryApplication.instance.getFilesDir() + File.separator + "custom_ads" + File.separator + dataApi.getIconUrl().substring(dataApi.getIconUrl().lastIndexOf('/') + 1)).apply(new RequestOptions().diskCacheStrategy(DiskCacheStrategy.ALL).skipMemoryCache(true)).into(adAppIcon);

            // Button, icon and image each get their own listener, told apart by the index 0, 1 or
            // 2.
            adCallToAction.setOnClickListener(new AdClickListener(dataApi, linearLayout, 0));
            adAppIcon.setOnClickListener(new AdClickListener(dataApi, linearLayout, 1));
            adImage.setOnClickListener(new AdClickListener(dataApi, linearLayout, 2));

            linearLayout.addView(view);

        } catch (Exception e) {
            TextHelper.logError(e, new StringBuilder("Exception : "), "TAG@@@");
        }
    }

    /**
     * Groups every media row by bucket name and puts the groups in folders. A cancel makes it
     * return early, and isLoaded is set only after a full pass. The cursor is closed however the
     * scan ends.
     */
    public static void loadFolders(Context context, AtomicBoolean stillLoading) {
        ArrayList<ClubModel_Image> tempFolderList = new ArrayList<>();

        MergeCursor cursor = queryMediaCursor(context);
        // With no media at all the method returns before touching folders or isLoaded, so both
        // keep their previous values.
        if (cursor == null) return;

        // Predefine formatter outside loop since it doesn't change
        SharedPref sharedPref = SharedPref.Companion.getInstance();
        String language = sharedPref.getSelectedLanguage();
        Locale selectedLocale = ClubGalleryApplication.localeFromLanguage(language);
        SimpleDateFormat dateFormat = new SimpleDateFormat("dd MMMM yyyy", selectedLocale);

        try {
            while (cursor.moveToNext()) {
                // Cancelled: stop without publishing any folders
                if (!stillLoading.get()) return;

                String path = "";
                String folderName = "";
                String duration;
                long date;

                // Each read checks that the cursor is open and that the column exists for the
                // current row. A missing or null value leaves the default empty text or 0.
                if (!cursor.isClosed()) {
                    int colIndex = cursor.getColumnIndex(MediaStore.Files.FileColumns.DATA);
                    if (colIndex != -1 && !cursor.isNull(colIndex)) {
                        path = cursor.getString(colIndex);
                    }
                }

                if (!cursor.isClosed()) {
                    int colIndex = cursor.getColumnIndex(MediaStore.Files.FileColumns.BUCKET_DISPLAY_NAME);
                    if (colIndex != -1 && !cursor.isNull(colIndex)) {
                        folderName = cursor.getString(colIndex);
                    }
                }

                if (!cursor.isClosed()) {
                    int colIndex = cursor.getColumnIndex(MediaStore.Files.FileColumns.DATE_TAKEN);
                    date = (colIndex != -1 && !cursor.isNull(colIndex)) ? cursor.getLong(colIndex) : 0L;
                } else {
                    date = 0L;
                }

                // Rows without a path are skipped entirely and appear in no group.
                if (path.isEmpty()) continue;

                // Video is decided by extension alone, not by which source cursor the row came
                // from. A video row with any other extension is handled as an image and gets no
                // duration.
                boolean isVideo = path.toLowerCase().endsWith(".mp4")
                        || path.toLowerCase().endsWith(".mkv")
                        || path.toLowerCase().endsWith(".avi");

                duration = "";

                if (isVideo) {
                    long durationMs = 0L;
                    if (!cursor.isClosed()) {
                        int colIndex = cursor.getColumnIndex(MediaStore.Video.Media.DURATION);
                        if (colIndex != -1 && !cursor.isNull(colIndex)) {
                            durationMs = cursor.getLong(colIndex);
                        }
                    }
                    // Kept as raw milliseconds in text, so 65000 stays "65000"; formatDuration
                    // would turn that number into "01:05".
                    duration = String.valueOf(durationMs);

                    readColumnDouble(cursor, MediaStore.Images.Media.LATITUDE);
                    readColumnDouble(cursor, MediaStore.Images.Media.LONGITUDE);
                } else {
                    readColumnDouble(cursor, MediaStore.Images.Media.LATITUDE);
                    readColumnDouble(cursor, MediaStore.Images.Media.LONGITUDE);
                }

                // Format date only once
                String formattedDate = (date > 0) ? dateFormat.format(new Date(date)) : (new File(path).lastModified() > 0 ? dateFormat.format(new Date(new File(path).lastModified())) : "Unknown Date");
                // Every row also joins the All Photos group, which the first row creates before
                // any bucket group, so All Photos leads the list.
                addToAllPhotos(tempFolderList, path, formattedDate, isVideo);

                boolean folderExists = false;
                // Linear search by bucket name. A null bucket name groups under the empty string,
                // and a bucket named exactly All Photos joins the combined group.
                for (ClubModel_Image folder : tempFolderList) {
                    if (folder.getStr_folder().equals(folderName)) {
                        // Here folder holds the duration text, selected holds the video flag and
                        // name holds the formatted date.
                        ClubPath imageEntry = new ClubPath();
                        imageEntry.path = path;
                        imageEntry.folder = duration;
                        imageEntry.selected = isVideo;
                        imageEntry.name = formattedDate;
                        folder.getAll_imgpath().add(imageEntry);
                        folderExists = true;
                        break;
                    }
                }

                if (!folderExists) {
                    ClubModel_Image newFolder = new ClubModel_Image();
                    newFolder.setStr_folder(folderName);
                    ArrayList<ClubPath> imagePaths = new ArrayList<>();
                    ClubPath pathEntry = new ClubPath();
                    pathEntry.path = path;
                    pathEntry.selected = isVideo;
                    pathEntry.name = formattedDate;
                    pathEntry.folder = duration;
                    imagePaths.add(pathEntry);
                    newFolder.setAll_imgpath(imagePaths);
                    tempFolderList.add(newFolder);
                }

            }
        } finally {
            if (!cursor.isClosed()) cursor.close();
        }

        // Replaces the folders of an earlier scan. A cancel here leaves folders holding only the
        // groups added so far.
        folders.clear();
        for (ClubModel_Image folder : tempFolderList) {
            if (!stillLoading.get()) return;

            ClubModel_Image model_allFolders = new ClubModel_Image();
            model_allFolders.setStr_folder(folder.getStr_folder());
            model_allFolders.setPined(false);

            ArrayList<ClubGetAllImg> allFiles = new ArrayList<>();
            for (ClubPath path : folder.getAll_imgpath()) {
                ClubGetAllImg img = new ClubGetAllImg();
                img.path = path.path;
                allFiles.add(img);
            }

            // Each group's paths are copied into ClubGetAllImg entries that carry only the path.
            folder.setTest_all_imgpath(allFiles);

            folders.add(folder);
        }

        isLoaded = true;
    }


    /**
     * Appends one entry to the All Photos group in tempFolderList and creates that group at the
     * end of the list on first use. Its entries get path, date text and video flag but no
     * duration.
     */
    public static void addToAllPhotos(ArrayList<ClubModel_Image> tempFolderList, String path, String formattedDate, boolean isVideo) {
        for (ClubModel_Image folder : tempFolderList) {
            if (folder.getStr_folder().equals("All Photos")) {
                ClubPath allPhotosEntry = new ClubPath();
                allPhotosEntry.path = path;
                allPhotosEntry.name = formattedDate;
                allPhotosEntry.selected = isVideo;
                folder.getAll_imgpath().add(allPhotosEntry);
                return;
            }
        }

        ClubModel_Image allPhotosFolder = new ClubModel_Image();
        allPhotosFolder.setStr_folder("All Photos");
        ArrayList<ClubPath> imagePaths = new ArrayList<>();
        ClubPath pathEntry = new ClubPath();
        pathEntry.path = path;
        pathEntry.name = formattedDate;
        pathEntry.selected = isVideo;
        imagePaths.add(pathEntry);
        allPhotosFolder.setAll_imgpath(imagePaths);
        tempFolderList.add(allPhotosFolder);
    }

    /**
     * Splits milliseconds into two-digit fields. For example, 3,725,000 ms is 3725 s, which gives
     * 1 hour, 2 minutes and 5 seconds, so "01:02:05"; 65,000 ms has no hour part and gives
     * "01:05".
     */
    public static String formatDuration(long duration) {
        // Convert milliseconds to seconds and minutes
        long totalSeconds = duration / 1000;
        long seconds = totalSeconds % 60;
        long minutes = (totalSeconds / 60) % 60;
        long hours = (totalSeconds / 3600) % 24; // Calculate hours if needed

        // Format as [MM:SS] or [HH:MM:SS]
        if (hours > 0) {
            return String.format("%02d:%02d:%02d", hours, minutes, seconds);
        } else {
            return String.format("%02d:%02d", minutes, seconds);
        }
    }

    /**
     * Removes MediaStore rows in the external files collection whose DATA column equals the file's
     * path. It tries the canonical path first and falls back to the absolute path when that cannot
     * be resolved.
     */
    public static void deleteMediaEntry(ContentResolver resolver, File file) {
        String path;
        try {
            path = file.getCanonicalPath();
        } catch (IOException e) {
            path = file.getAbsolutePath();
        }

        Uri filesUri = MediaStore.Files.getContentUri("external");

        int deleted = resolver.delete(
                filesUri,
                MediaStore.Files.FileColumns.DATA + "=?",
                new String[]{path}
        );

        // When nothing matched and the absolute path differs from the canonical one, as through a
        // symbolic link or a .. segment, the absolute form is tried once and its count is not
        // checked.
        if (deleted == 0) {
            String absPath = file.getAbsolutePath();
            if (!absPath.equals(path)) {
                resolver.delete(
                        filesUri,
                        MediaStore.Files.FileColumns.DATA + "=?",
                        new String[]{absPath}
                );
            }
        }
    }

    /**
     * Groups a snapshot of syncedMediaList by bare file name and keeps every item of each group
     * with two or more members.
     */
    public static void findDuplicates() {
        Map<String, List<ClubAllImage>> grouped = new HashMap<>();
        ArrayList<ClubAllImage> tmpList;

        synchronized (ClubUtil.syncedMediaList) {
            // The media list that loadMediaPage (and the search screen) fill.
            tmpList = new ArrayList<>(ClubUtil.syncedMediaList);
        }

        for (ClubAllImage img : tmpList) {
            // name holds the full path, as loadMediaPage stores it; items without one are ignored.
            if (img == null || img.name == null) continue;

            // Only the last path segment is compared, so /DCIM/a.jpg and /Download/a.jpg count as
            // duplicates whatever their content.
            String fileName = new File(img.name).getName();

            grouped.computeIfAbsent(fileName, new ListFactory(0))
                    .add(img);
        }

        // Cleared only after grouping is done. Groups are then appended back to back in HashMap
        // iteration order.
        ClubUtil.duplicateImages.clear();

        for (List<ClubAllImage> list : grouped.values()) {
            if (list.size() > 1) { // only real duplicates
                ClubUtil.duplicateImages.addAll(list);
            }
        }

        Log.d("GroupedDuplicates", "Groups found: " + ClubUtil.duplicateImages.size());
    }

    /**
     * Returns a MergeCursor over image rows followed by video rows, each sorted newest DATE_ADDED
     * first, or null when neither query yields a row. The caller owns the cursor and must close
     * it.
     */
    public static MergeCursor queryMediaCursor(Context context) {
        Uri imageUri = MediaStore.Images.Media.EXTERNAL_CONTENT_URI;
        Uri videoUri = MediaStore.Video.Media.EXTERNAL_CONTENT_URI;

        String[] imageProjection = {
                MediaStore.Images.Media._ID,
                MediaStore.Images.Media.DATE_TAKEN,
                MediaStore.Images.Media.DATA,
                MediaStore.Images.Media.BUCKET_DISPLAY_NAME,
                MediaStore.Images.Media.LONGITUDE,
                MediaStore.Images.Media.LATITUDE,
                MediaStore.Images.Media.DATE_ADDED
        };

        String[] videoProjection = {
                MediaStore.Video.Media._ID,
                MediaStore.Video.Media.DATE_TAKEN,
                MediaStore.Video.Media.DATA,
                MediaStore.Video.Media.BUCKET_DISPLAY_NAME,
                MediaStore.Video.Media.DURATION,
                MediaStore.Video.Media.LONGITUDE,
                MediaStore.Video.Media.LATITUDE,
                MediaStore.Video.Media.DATE_ADDED
        };

        ContentResolver resolver = context.getContentResolver();
        Cursor imageCursor = resolver.query(
                imageUri,
                imageProjection,
                null,
                null,
                MediaStore.Images.Media.DATE_ADDED + " DESC"
        );
        Cursor videoCursor = resolver.query(
                videoUri,
                videoProjection,
                null,
                null,
                MediaStore.Video.Media.DATE_ADDED + " DESC"
        );

        // If both are null/empty, return null (no media)
        if ((imageCursor == null || imageCursor.getCount() == 0) &&
                (videoCursor == null || videoCursor.getCount() == 0)) {
            if (imageCursor != null) imageCursor.close();
            if (videoCursor != null) videoCursor.close();
            return null;
        }

        // Replace null cursors with empty cursors to avoid crash
        if (imageCursor == null) {
            // A null query result becomes an empty cursor with the same columns, so the
            // MergeCursor always wraps two cursors; a non-null empty cursor is kept as it is.
            imageCursor = new MatrixCursor(imageProjection);
        }
        if (videoCursor == null) {
            videoCursor = new MatrixCursor(videoProjection);
        }

        // The merged cursor reports the columns of whichever source the current row belongs to, so
        // DURATION has index -1 on image rows.
        return new MergeCursor(new Cursor[]{imageCursor, videoCursor});
    }

    public static void readColumnDouble(MergeCursor cursor, String columnName) {
        if (cursor.isClosed()) return;

        int index = cursor.getColumnIndex(columnName);
        if (index != -1 && !cursor.isNull(index)) {
            cursor.getDouble(index);
        }
    }

    /**
     * True only when an active network exists and the system has validated it as reaching the
     * internet. With no active network the capabilities are null and the result is false.
     */
    public static boolean isInternetAvailable(Context context) {
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkCapabilities capabilities = cm.getNetworkCapabilities(cm.getActiveNetwork());
        return capabilities != null && capabilities.hasCapability(NetworkCapabilities.NET_CAPABILITY_VALIDATED);
    }


    /**
     * Returns up to 100 new items for the given page of the merged image-then-video cursor and
     * appends the same items to syncedMediaList. Rows whose path is already in loadedPaths are
     * passed over without counting, so the loop reads on into later positions until it has 100 new
     * items or the cursor ends.
     */
    public static ArrayList loadMediaPage(int page) {
        final int PAGE_SIZE = 100;
        ArrayList list = new ArrayList();

        MergeCursor cursor = queryMediaCursor(ClubGalleryApplication.instance);

        if (cursor == null || cursor.isClosed()) return list;

        try {
            // Clear state if a new page load starts from the beginning
            if (page == 0 && ClubUtil.needsPageReset) {
                synchronized (ClubUtil.syncedMediaList) {
                    ClubUtil.syncedMediaList.clear();
                }
                synchronized (ClubUtil.loadedPaths) {
                    ClubUtil.loadedPaths.clear();
                }
                ClubUtil.needsPageReset = false;
            }

            SharedPref sharedPref = SharedPref.Companion.getInstance();
            String language = sharedPref.getSelectedLanguage();

            Locale selectedLocale = ClubGalleryApplication.localeFromLanguage(language);
            SimpleDateFormat dateFormat = new SimpleDateFormat("dd MMMM yyyy", selectedLocale);

            int skip = page * PAGE_SIZE;
            // A page that starts at or past the row count returns an empty list.
            if (cursor.getCount() <= skip) return list;

            // Page 2 gives skip 200: the cursor is placed on row 199, so the first moveToNext
            // lands on row 200. Page 0 places it at -1, before the first row.
            cursor.moveToPosition(skip - 1);
            int loadedCount = 0;

            // The cursor moves before the count is checked, so it advances once more after the
            // hundredth item, but nothing is read from that row.
            while (cursor.moveToNext() && loadedCount < PAGE_SIZE) {
                try {
                    // DATA and DATE_TAKEN are required: a missing column throws, and like any
                    // other per-row failure the row is logged and skipped.
                    String path = cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.Files.FileColumns.DATA));
                    long date = cursor.getLong(cursor.getColumnIndexOrThrow(MediaStore.Files.FileColumns.DATE_TAKEN));
                    cursor.getLong(cursor.getColumnIndexOrThrow(MediaStore.Files.FileColumns.DATE_ADDED));

                    boolean isVideo = path.toLowerCase().endsWith(".mp4")
                            || path.toLowerCase().endsWith(".mkv")
                            || path.toLowerCase().endsWith(".avi");

                    String duration = "";
                    if (isVideo) {
                        int durationIndex = cursor.getColumnIndex(MediaStore.Video.Media.DURATION);
                        // Only video rows carry this column; see the note on the merged cursor's
                        // columns.
                        if (durationIndex != -1) {
                            duration = String.valueOf(cursor.getLong(durationIndex));
                        }
                        readColumnDouble(cursor, MediaStore.Video.Media.LATITUDE);
                        readColumnDouble(cursor, MediaStore.Video.Media.LONGITUDE);
                    } else {
                        readColumnDouble(cursor, MediaStore.Images.Media.LATITUDE);
                        readColumnDouble(cursor, MediaStore.Images.Media.LONGITUDE);
                    }

                    String formattedDate = (date > 0)
                            ? dateFormat.format(new Date(date))
                            : (new File(path).lastModified() > 0
                            ? dateFormat.format(new Date(new File(path).lastModified()))
                            : "Unknown Date");

                    synchronized (ClubUtil.loadedPaths) {
                        // continue here still moves on to the next row. Paths already recorded on
                        // any earlier page are never added again until a reset clears the set.
                        if (ClubUtil.loadedPaths.contains(path)) continue;
                        ClubUtil.loadedPaths.add(path);
                    }

                    ClubAllImage allImage = new ClubAllImage();
                    // ClubAllImage here holds the date text in path and the file path in name;
                    // findDuplicates reads name for this reason.
                    allImage.path = formattedDate;
                    allImage.name = path;
                    allImage.folder = duration;
                    allImage.selected = isVideo;

                    allImage.thumbnail = "";
                    synchronized (ClubUtil.syncedMediaList) {
                        ClubUtil.syncedMediaList.add(allImage);
                    }

                    // The same object goes into the shared list and into the returned page.
                    list.add(allImage);
                    loadedCount++;

                } catch (Exception e) {
                    Log.e("loadMediaPage", "Error reading media: " + e.getMessage(), e);
                }
            }
        } finally {
            if (!cursor.isClosed()) {
                cursor.close();
            }
        }
        return list;
    }

    /**
     * Shows dialog as a full-width, title-less, non-cancelable loading overlay with a transparent
     * background, unless activity is null or finishing. The caller must dismiss it.
     */
    public static void showLoadingDialog(Dialog dialog, Activity activity) {
        if (activity != null && !activity.isFinishing()) {
            // requestWindowFeature has to come before setContentView; Android throws if a feature
            // is requested after content is added.
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            dialog.setContentView(R.layout.dialog_club_loading_new);
            dialog.getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            dialog.setCanceledOnTouchOutside(false);
            dialog.setCancelable(false);

            dialog.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE);
            WindowManager wm = (WindowManager) activity.getSystemService(Context.WINDOW_SERVICE);
            final Display display = wm.getDefaultDisplay();
            final DisplayMetrics outMetrics = new DisplayMetrics();
            display.getMetrics(outMetrics);
            dialog.getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);

            dialog.show();
        }
    }

    /**
     * Returns a mirrored copy: horizontal negates x, vertical negates y, and both together turn
     * the image 180 degrees. On OutOfMemoryError or NullPointerException, such as a null src, it
     * logs and returns src itself.
     */
    public static Bitmap flipBitmap(Bitmap src, boolean horizontal, boolean vertical) {
        try {

            Matrix matrix = new Matrix();
            matrix.preScale(horizontal ? -1.0f : 1.0f, vertical ? -1.0f : 1.0f);
            return Bitmap.createBitmap(src, 0, 0, src.getWidth(), src.getHeight(), matrix, true);
        } catch (OutOfMemoryError | NullPointerException f) {
            Log.e("TAG@@@", "NullPointerException : " + f.getMessage());
            return src;
        }
    }

    /**
     * Rotates 90 degrees clockwise and swaps the sides, so a 400×300 bitmap becomes 300×400.
     * Failures return src as in flipBitmap.
     */
    public static Bitmap rotateBitmap90(Bitmap src) {
        try {
            Matrix matrix = new Matrix();
            matrix.postRotate(90);
            return Bitmap.createBitmap(src, 0, 0, src.getWidth(), src.getHeight(), matrix, true);
        } catch (OutOfMemoryError | NullPointerException f) {
            Log.e("TAG@@@", "NullPointerException : " + f.getMessage());
            return src;
        }
    }

    /**
     * Scans one file. The constructor connects at once and the connect callback starts the scan.
     * The completion callback broadcasts a scan request for the Pictures directory, posts
     * IndexedRunnable(3) and disconnects.
     */
    public static class ScanFilesAll implements MediaScannerConnection.MediaScannerConnectionClient {
        public final Context context;
        public final String filePath;
        public final MediaScannerConnection scannerConnection;

        public ScanFilesAll(Activity activity, File file) {
            this.filePath = file.getAbsolutePath();
            this.context = activity;
            this.scannerConnection = new MediaScannerConnection(activity, this);
            this.scannerConnection.connect();
        }

        @Override // android.media.MediaScannerConnection.MediaScannerConnectionClient
        public final void onMediaScannerConnected() {
            // A null MIME type lets the scanner infer the type from the file extension.
            this.scannerConnection.scanFile(filePath, null);
        }

        @Override // android.media.MediaScannerConnection.MediaScannerConnectionClient
        public final void onScanCompleted(String path, Uri uri) {
            Intent intent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri.parse("file://" + Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES)));
            context.sendBroadcast(intent);
            // Posted to the main looper so it runs on the UI thread, whichever thread delivers
            // this callback.
            new Handler(Looper.getMainLooper()).post(new IndexedRunnable(3));
            // Disconnect comes last, after the scan has reported, and the connection is not used
            // again.
            scannerConnection.disconnect();
        }
    }

    public interface LocationCallback {
    }
}
