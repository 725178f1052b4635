/*
 * Handles the actions of a full-screen image preview: its popup menu items, the result of a
 * content picker, and a callback that turns deleted file paths into one system delete request.
 * Most menu actions first find the item shown at the view pager's current position, reading it
 * from one of several lists on the activity chosen by the "isFrom" extra. They then pass that path
 * to a platform or app component: a "Set as" chooser, the contacts picker, a print job, a details
 * dialog, a file-explorer fragment for copy or move, or a wallpaper task. The handler keeps no
 * state of its own: everything it reads and writes lives on the ClubPreviewImages activity given
 * to the constructor, or in static fields of ClubUtil, ClubGalleryApplication and
 * ClubImagesVideoFragment. Activities started here with request codes 1, 103 and 121 report back
 * to that activity, not to this class.
 */
package Gallery;

import android.app.Dialog;
import android.content.ContentUris;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.drawable.ColorDrawable;
import android.media.MediaScannerConnection;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.print.PrintAttributes;
import android.print.PrintManager;
import android.provider.ContactsContract;
import android.provider.MediaStore;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;
import android.widget.Toast;

import androidx.activity.result.ActivityResultCallback;
import androidx.appcompat.widget.PopupMenu;
import androidx.core.content.FileProvider;
import androidx.exifinterface.media.ExifInterface;
import androidx.fragment.app.FragmentManager;

import com.brilevia.gallery.ClubGalleryApplication;
import com.brilevia.gallery.R;
import com.brilevia.gallery.activity.ClubPreviewImages;
import com.brilevia.gallery.callback.ClubOnCopyItemView;
import com.brilevia.gallery.callback.ClubOnUpdateImages;
import com.brilevia.gallery.fragment.ClubFileExploreFragment;
import com.brilevia.gallery.fragment.ClubImagesVideoFragment;
import com.brilevia.gallery.model.ClubAllImage;
import com.brilevia.gallery.model.ClubPath;
import com.brilevia.gallery.utility.ClubUtil;
import com.google.android.gms.common.AccountPicker;
import com.google.gson.Gson;

import java.io.File;
import java.io.IOException;
import java.net.URL;
import java.text.DecimalFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Iterator;
import java.util.Locale;
import java.util.Objects;

/**
 * One object serves as the popup menu listener, the picker result callback and the images-updated
 * callback. The copy-item-view role is taken on only through the interface.
 */
public final class PreviewMenuHandler implements ClubOnCopyItemView, PopupMenu.OnMenuItemClickListener, ActivityResultCallback, ClubOnUpdateImages {
    /**
     * The preview screen whose lists, view pager, views and handlers every method here reads or
     * changes. It is never null after construction, since all methods use it without checks.
     */
    public final ClubPreviewImages activity;

    public PreviewMenuHandler(ClubPreviewImages clubPreviewImages) {
        this.activity = clubPreviewImages;
    }

    /**
     * Receives the Uri chosen in a content picker. A null Uri means nothing was picked, and the
     * image is only decoded and logged. A decode failure is reported with a short toast.
     */
    @Override
    public final void onActivityResult(Object result) {
        // The callback is registered without a type, so the result is cast. Anything other than a
        // Uri or null would throw ClassCastException here.
        Uri uri = (Uri) result;
        if (uri != null) {
            try {
                // The whole image is decoded only so it can be written to the log. The bitmap is
                // not kept, so a picked image has no other effect.
                Log.e("TAG@@@", "image" + MediaStore.Images.Media.getBitmap(activity.getContentResolver(), uri));
            } catch (IOException e) {
                Log.e("TAG@@@", "Error loading image", e);
                Toast.makeText(activity, "Error loading image", Toast.LENGTH_SHORT).show();
            }
        } else {
            // When the picker returns null, no image is decoded, and the user gets a short notice
            // instead.
            Toast.makeText(activity, "No image selected", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * First asks the media scanner to rescan the current path. Then, for every path in
     * activity.deletedPaths, it looks up matching image and video rows in MediaStore and collects
     * their content Uris into one list for a single delete request.
     */
    @Override
    public final void onImagesUpdated() {
        // The scan runs asynchronously, and the lookups below do not wait for it to finish. A
        // lookup may therefore still see rows that the scan is about to change.
        MediaScannerConnection.scanFile(activity, new String[]{activity.currentPath}, null, new ScanCompletedListener(0));
        Log.e("000000", "-------> done");
        ArrayList<Uri> deleteUris = new ArrayList<>();
        Uri imagesUri = MediaStore.Images.Media.EXTERNAL_CONTENT_URI;
        Uri videosUri = MediaStore.Video.Media.EXTERNAL_CONTENT_URI;
        // A path can add up to two Uris, one from the images table and one from the videos table.
        // A path found in neither adds nothing.
        Iterator it = activity.deletedPaths.iterator();
        while (it.hasNext()) {
            // The path is bound as the single argument of the "_data = ?" selection, so it is
            // matched exactly and not parsed as SQL.
            String[] selectionArgs = {(String) it.next()};
            // Passing null as the projection returns all columns. Only the first matching row is
            // used, even if several rows share the same _data value.
            Cursor imageCursor = activity.getContentResolver().query(imagesUri, null, "_data = ?", selectionArgs, null);
            if (imageCursor != null) {
                try {
                    if (imageCursor.moveToFirst()) {
                        // The row id is appended to the table Uri. For example, id 42 gives the
                        // images collection Uri ending in "/42".
                        deleteUris.add(ContentUris.withAppendedId(imagesUri, imageCursor.getInt(imageCursor.getColumnIndex("_id"))));
                    }
                } catch (Throwable failure) {
                    try {
                        imageCursor.close();
                    } catch (Throwable closeFailure) {
                        failure.addSuppressed(closeFailure);
                    }
                    throw failure;
                }
            }
            // Normal-path close. It is reached only when the block above did not throw.
            if (imageCursor != null) {
                imageCursor.close();
            }
            // Same lookup as above, but against the videos table, so a path stored as video is
            // also found.
            Cursor videoCursor = activity.getContentResolver().query(videosUri, null, "_data = ?", selectionArgs, null);
            if (videoCursor != null) {
                try {
                    if (videoCursor.moveToFirst()) {
                        deleteUris.add(ContentUris.withAppendedId(videosUri, videoCursor.getInt(videoCursor.getColumnIndex("_id"))));
                    }
                } catch (Throwable failure) {
                    try {
                        videoCursor.close();
                    } catch (Throwable closeFailure) {
                        failure.addSuppressed(closeFailure);
                    }
                    throw failure;
                }
            }
            if (videoCursor != null) {
                videoCursor.close();
            }
        }
        try {
            // With no Uris, the user gets a "no media" toast and no request is made. Otherwise the
            // system shows its own delete confirmation, and the outcome returns to the activity
            // under request code 103.
            if (!deleteUris.isEmpty()) {
                activity.startIntentSenderForResult(MediaStore.createDeleteRequest(activity.getContentResolver(), deleteUris).getIntentSender(), 103, null, 0, 0, 0, null);
            } else {
                Toast.makeText(activity, activity.getResources().getString(R.string.no_media_found), Toast.LENGTH_SHORT).show();
            }
        } catch (Exception e2) {
            Log.e("TAG@@@", "Exception during delete request: " + e2.getMessage());
            e2.printStackTrace();
        }
    }

    /**
     * Chooses the action by menu item id through nested negated checks. The slideshow branch is
     * the outer else near the end, and unknown ids fall through to return false. Each handled id
     * returns true, even when its branch ends up doing nothing.
     */
    @Override
    public final boolean onMenuItemClick(MenuItem menuItem) {
        // Filled in and used only by the print branch.
        String fixPath = null;
        int itemId = menuItem.getItemId();
        if (itemId != R.id.action_slideshow) {
            if (itemId != R.id.action_set_as_avatar) {
                if (itemId == R.id.action_setimgas) {
                    // Chooses the source list by the "isFrom" extra. Both "wp" and "Favourite"
                    // read pathList, "home" reads homeImages, "duplicate" reads
                    // ClubUtil.duplicateImages, and anything else reads imagePaths. The index is
                    // the pager's current item, so the chosen list must be in pager order, and an
                    // index past its end throws.
                    String imagePath = ExceptionLogger.isExtraEqual(activity, "isFrom", "wp") ? ((ClubPath) activity.pathList.get(activity.viewPager.getCurrentItem())).path : ExceptionLogger.isExtraEqual(activity, "isFrom", "Favourite") ? ((ClubPath) activity.pathList.get(activity.viewPager.getCurrentItem())).path : ExceptionLogger.isExtraEqual(activity, "isFrom", "home") ? ((ClubAllImage) activity.homeImages.get(activity.viewPager.getCurrentItem())).name : ExceptionLogger.isExtraEqual(activity, "isFrom", "duplicate") ? ClubUtil.duplicateImages.get(activity.viewPager.getCurrentItem()).name : ((ClubPath) activity.imagePaths.get(activity.viewPager.getCurrentItem())).path;
                    // The same chain is run again to read the item's selected flag. A selected
                    // item makes this action do nothing, and the method still returns true.
                    if (!(ExceptionLogger.isExtraEqual(activity, "isFrom", "wp") ? ((ClubPath) activity.pathList.get(activity.viewPager.getCurrentItem())).selected : ExceptionLogger.isExtraEqual(activity, "isFrom", "Favourite") ? ((ClubPath) activity.pathList.get(activity.viewPager.getCurrentItem())).selected : ExceptionLogger.isExtraEqual(activity, "isFrom", "home") ? ((ClubAllImage) activity.homeImages.get(activity.viewPager.getCurrentItem())).selected : ExceptionLogger.isExtraEqual(activity, "isFrom", "duplicate") ? ClubUtil.duplicateImages.get(activity.viewPager.getCurrentItem()).selected : ((ClubPath) activity.imagePaths.get(activity.viewPager.getCurrentItem())).selected)) {
                        File file = new File(imagePath);
                        // The authority must equal the package name plus ".provider".
                        // getUriForFile throws IllegalArgumentException if no provider with that
                        // authority covers the file's directory.
                        Uri uri = FileProvider.getUriForFile(activity, activity.getPackageName() + ".provider", file);
                        Intent intent = new Intent(Intent.ACTION_ATTACH_DATA);
                        intent.setDataAndType(uri, "image/*");
                        intent.putExtra("mimeType", "image/*");
                        // The read grant lets whichever app the user picks in the chooser open the
                        // content Uri, without needing file access of its own.
                        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                        activity.startActivity(Intent.createChooser(intent, "Set Image As"));
                    }
                } else if (itemId != R.id.action_viewph_copy) {
                    // Two-decimal pattern used only by the info dialog's size line.
                    String sizePattern = "0.00";
                    if (itemId != R.id.action_viewph_drive) {
                        if (itemId != R.id.action_viewph_info) {
                            if (itemId != R.id.action_viewph_move) {
                                if (itemId != R.id.action_viewph_print) {
                                    if (itemId == R.id.action_viewph_rename) {
                                        // Rename has no action in this menu.
                                    } else if (itemId == R.id.action_viewph_wallpaper) {
                                        // No dialog is created for an activity that is finishing,
                                        // because showing one there could fail. The loading dialog
                                        // is handed to WallpaperTask together with the activity.
                                        if (!activity.isFinishing()) {
                                            Dialog dialog = new Dialog(activity);
                                            ClubUtil.showLoadingDialog(dialog, activity);
                                            // The empty array only fills the task's varargs
                                            // parameter, so no arguments are passed.
                                            new WallpaperTask(activity, dialog).execute(new String[0]);
                                        }
                                    } else {
                                        // Returning false leaves the click unhandled, so the menu
                                        // or another listener can deal with it.
                                        return false;
                                    }
                                } else {
                                    Bitmap bitmap = null;
                                    if (ExceptionLogger.isExtraEqual(activity, "isFrom", "wp")) {
                                        fixPath = ((ClubPath) activity.pathList.get(activity.viewPager.getCurrentItem())).path;
                                    } else if (ExceptionLogger.isExtraEqual(activity, "isFrom", "Favourite")) {
                                        fixPath = ((ClubPath) activity.pathList.get(activity.viewPager.getCurrentItem())).path;
                                    } else if (ExceptionLogger.isExtraEqual(activity, "isFrom", "home")) {
                                        fixPath = ((ClubAllImage) activity.homeImages.get(activity.viewPager.getCurrentItem())).name;
                                    } else if (ExceptionLogger.isExtraEqual(activity, "isFrom", "duplicate")) {
                                        fixPath = ClubUtil.duplicateImages.get(activity.viewPager.getCurrentItem()).name;
                                    } else {
                                        fixPath = ((ClubPath) activity.imagePaths.get(activity.viewPager.getCurrentItem())).path;
                                    }
                                    // The path is stored in ClubUtil.pendingPath. The favourite
                                    // icon is tinted by the database lookup: -65536 is opaque red
                                    // and -1 is opaque white.
                                    ClubUtil.pendingPath = fixPath;
                                    if (activity.databaseHelper.isFavorite(fixPath)) {
                                        activity.imageFavIcon.setColorFilter(-65536, PorterDuff.Mode.SRC_IN);
                                    } else {
                                        activity.imageFavIcon.setColorFilter(-1, PorterDuff.Mode.SRC_IN);
                                    }
                                    String path = new File(fixPath).getPath();
                                    // An empty path is only logged. No print job is started.
                                    if (path.isEmpty()) {
                                        Log.e("Error", "strPathPdf is null or empty after assignment.");
                                    } else {
                                        Log.e("PrintImageActivity", "loadImageFromUrl : " + path);
                                        try {
                                            if (path.startsWith("http://") || path.startsWith("https://")) {
                                                bitmap = BitmapFactory.decodeStream(new URL(path).openStream());
                                            } else {
                                                File localFile = new File(path);
                                                if (localFile.exists()) {
                                                    bitmap = BitmapFactory.decodeFile(localFile.getAbsolutePath());
                                                } else {
                                                    Log.e("PrintImageActivity", "File does not exist: " + path);
                                                }
                                            }
                                        } catch (Exception e) {
                                            Log.e("PrintImageActivity", "Error loading image from URL or File", e);
                                        }
                                        if (bitmap != null) {
                                            ((PrintManager) activity.getSystemService(Context.PRINT_SERVICE)).print("Image as PDF Print Job", new BitmapPrintAdapter(bitmap), new PrintAttributes.Builder().setMediaSize(PrintAttributes.MediaSize.ISO_A4).setResolution(new PrintAttributes.Resolution("printer", "printer", 300, 300)).setColorMode(2).build());
                                        } else {
                                            Log.e("PrintImageActivity", "Error loading image.");
                                        }
                                    }
                                }
                            } else {
                                // A move always carries one path, the current item's, in a list,
                                // so the explorer can take several paths in the same format.
                                ArrayList movePaths = new ArrayList();
                                if (ExceptionLogger.isExtraEqual(activity, "isFrom", "wp")) {
                                    movePaths.add(((ClubPath) activity.pathList.get(activity.viewPager.getCurrentItem())).path);
                                } else if (ExceptionLogger.isExtraEqual(activity, "isFrom", "Favourite")) {
                                    movePaths.add(((ClubPath) activity.pathList.get(activity.viewPager.getCurrentItem())).path);
                                } else if (ExceptionLogger.isExtraEqual(activity, "isFrom", "home")) {
                                    movePaths.add(((ClubAllImage) activity.homeImages.get(activity.viewPager.getCurrentItem())).name);
                                } else if (ExceptionLogger.isExtraEqual(activity, "isFrom", "duplicate")) {
                                    movePaths.add(ClubUtil.duplicateImages.get(activity.viewPager.getCurrentItem()).name);
                                } else {
                                    movePaths.add(((ClubPath) activity.imagePaths.get(activity.viewPager.getCurrentItem())).path);
                                }
                                Bundle bundle = new Bundle();
                                Gson gson = new Gson();
                                // Both the folder list and the path list are serialized to JSON.
                                // They travel to the explorer through static fields on
                                // ClubGalleryApplication, not through the Bundle, which carries
                                // only the mode keys.
                                ArrayList folders = ClubUtil.folders;
                                String foldersJson = gson.toJson(folders);
                                String pathsJson = gson.toJson(movePaths);
                                bundle.clear();
                                String isFromKey = "isFrom";
                                String isCatKey = "isCat";
                                String activityFromKey = "activity_from";
                                String callerName = "ClubPreviewImages";
                                ClubGalleryApplication.apiKeyPrefix = pathsJson;
                                ClubGalleryApplication.apiKeySuffix = foldersJson;
                                // "move" is the only value that differs from the copy branch,
                                // which sends "copy" under the same key.
                                bundle.putString(isFromKey, "move");
                                bundle.putString(isCatKey, "photo");
                                bundle.putString(activityFromKey, callerName);
                                // The fragment is kept on the activity and added over
                                // layout_container with a tag, not swapped in. The preview stays
                                // underneath while the explorer is open.
                                activity.exploreFragment = new ClubFileExploreFragment();
                                activity.exploreFragment.setArguments(bundle);
                                FragmentManager supportFragmentManager = activity.getSupportFragmentManager();
                                supportFragmentManager.beginTransaction().add(R.id.layout_container, activity.exploreFragment, "ClubFileExploreFragment").commit();
                            }
                        } else {
                            // Builds a details dialog for the current item with its name, path,
                            // modification time, EXIF resolution, file size and orientation.
                            Dialog dialog = new Dialog(activity);
                            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                            dialog.setContentView(R.layout.club_show_info_dialog);
                            // The transparent background leaves only the layout's own drawing visible.
                            Objects.requireNonNull(dialog.getWindow()).addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
                            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                            dialog.setCanceledOnTouchOutside(true);
                            dialog.setCancelable(true);
                            // Chooses the path with the same "isFrom" chain as the "Set as"
                            // branch.
                            String imagePath = ExceptionLogger.isExtraEqual(activity, "isFrom", "wp") ? ((ClubPath) activity.pathList.get(activity.viewPager.getCurrentItem())).path : ExceptionLogger.isExtraEqual(activity, "isFrom", "Favourite") ? ((ClubPath) activity.pathList.get(activity.viewPager.getCurrentItem())).path : ExceptionLogger.isExtraEqual(activity, "isFrom", "home") ? ((ClubAllImage) activity.homeImages.get(activity.viewPager.getCurrentItem())).name : ExceptionLogger.isExtraEqual(activity, "isFrom", "duplicate") ? ClubUtil.duplicateImages.get(activity.viewPager.getCurrentItem()).name : ((ClubPath) activity.imagePaths.get(activity.viewPager.getCurrentItem())).path;
                            File imageFile = new File(imagePath);
                            imageFile.getName();
                            String orientation = null;
                            String imageLength = null;
                            String imageWidth = null;
                            // Each EXIF attribute stays null when the tag is missing or the file
                            // cannot be read, and a null is then printed as the text "null".
                            try {
                                ExifInterface exifInterface = new ExifInterface(String.valueOf(imageFile));
                                orientation = exifInterface.getAttribute("Orientation");
                                imageLength = exifInterface.getAttribute("ImageLength");
                                imageWidth = exifInterface.getAttribute("ImageWidth");
                                exifInterface.getAttribute("FileSource");
                            } catch (IOException e2) {
                                Log.e("TAG@@@", "IOException : " + e2.getMessage());
                            }
                            TextView pathText = (TextView) dialog.findViewById(R.id.txtpath);
                            TextView dateTimeText = (TextView) dialog.findViewById(R.id.txtdatetime);
                            TextView detailsText = (TextView) dialog.findViewById(R.id.txtmp);
                            TextView okButton = (TextView) dialog.findViewById(R.id.btnok_info);
                            String name = imageFile.getName();
                            // lastModified is 0 for a missing file, so the date shown would be the
                            // epoch in the local time zone.
                            String lastModified = String.valueOf(imageFile.lastModified());
                            // The pattern uses the device locale's month names and a 12-hour clock
                            // with an AM/PM marker.
                            pathText.setText("\nName : " + name + "\n\nClubPath : " + imagePath + "\n\nDateTime : " + new SimpleDateFormat("dd MMMM yyyy hh:mm:ss a", Locale.getDefault()).format(new Date(Long.parseLong(lastModified))) + "\n");
                            DecimalFormat decimalFormat = new DecimalFormat(sizePattern);
                            Log.e("TAG@@@", "showInfoImage: " + imagePath);
                            // Both sizes keep their fractions when formatted. For example,
                            // 1,572,864 bytes gives 1536 KB, which is at least 1024, so the MB
                            // branch shows "1.50 MB". Files under 1024 KB are shown in KB.
                            double sizeKb = imageFile.length() / 1024.0;
                            double sizeMb = imageFile.length() / 1048576.0;
                            String sizeText;
                            if (sizeKb < 1024) {
                                sizeText = decimalFormat.format(sizeKb) + " KB";
                            } else {
                                sizeText = decimalFormat.format(sizeMb) + " MB";
                            }
                            // Resolution is shown as width*length, taken from the EXIF ImageWidth
                            // and ImageLength tags.
                            detailsText.setText(new StringBuilder("Resolution: ").append(imageWidth).append("*").append(imageLength).append("\n\nSize: ").append(sizeText).append("\n\nOrientation: ").append(orientation).toString());
                            okButton.setOnClickListener(new DialogDismissListener(dialog, 4));
                            ((WindowManager) activity.getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay().getMetrics(new DisplayMetrics());
                            // The dialog spans the screen width, and its height follows the
                            // content.
                            dialog.getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
                            dialog.show();
                        }
                    } else if (ClubUtil.isInternetAvailable(activity)) {
                        if (activity.googleApiClient != null) {
                            if (activity.initDriveClient()) {
                                activity.googleApiClient.connect();
                            } else {
                                Toast.makeText(activity, activity.getResources().getString(R.string.connection_failed), Toast.LENGTH_SHORT).show();
                            }
                        } else if (!activity.isFinishing()) {
                            if (ClubUtil.isInternetAvailable(activity)) {
                                if (!activity.initDriveClient()) {
                                    // The picker lists only "com.google" accounts and always
                                    // prompts. The chosen account comes back to the activity under
                                    // request code 121.
                                    activity.startActivityForResult(AccountPicker.newChooseAccountIntent(null, null, new String[]{"com.google"}, true, null, null, null, null), 121);
                                }
                            } else {
                                Toast.makeText(activity, activity.getResources().getString(R.string.no_internet_connection), Toast.LENGTH_SHORT).show();
                            }
                        }
                    } else {
                        Toast.makeText(activity, activity.getResources().getString(R.string.no_internet_connection), Toast.LENGTH_SHORT).show();
                    }
                } else {
                    // Same steps as the move branch, but the explorer receives the "copy" mode.
                    // Any change to one branch's keys or static fields has to be made in both.
                    ArrayList copyPaths = new ArrayList();
                    if (ExceptionLogger.isExtraEqual(activity, "isFrom", "wp")) {
                        copyPaths.add(((ClubPath) activity.pathList.get(activity.viewPager.getCurrentItem())).path);
                    } else if (ExceptionLogger.isExtraEqual(activity, "isFrom", "Favourite")) {
                        copyPaths.add(((ClubPath) activity.pathList.get(activity.viewPager.getCurrentItem())).path);
                    } else if (ExceptionLogger.isExtraEqual(activity, "isFrom", "home")) {
                        copyPaths.add(((ClubAllImage) activity.homeImages.get(activity.viewPager.getCurrentItem())).name);
                    } else if (ExceptionLogger.isExtraEqual(activity, "isFrom", "duplicate")) {
                        copyPaths.add(ClubUtil.duplicateImages.get(activity.viewPager.getCurrentItem()).name);
                    } else {
                        copyPaths.add(((ClubPath) activity.imagePaths.get(activity.viewPager.getCurrentItem())).path);
                    }
                    Bundle bundle = new Bundle();
                    Gson gson = new Gson();
                    ArrayList folders = ClubUtil.folders;
                    String foldersJson = gson.toJson(folders);
                    String pathsJson = gson.toJson(copyPaths);
                    bundle.clear();
                    String isFromKey = "isFrom";
                    String isCatKey = "isCat";
                    String activityFromKey = "activity_from";
                    String callerName = "ClubPreviewImages";
                    ClubGalleryApplication.apiKeyPrefix = pathsJson;
                    ClubGalleryApplication.apiKeySuffix = foldersJson;
                    bundle.putString(isFromKey, "copy");
                    bundle.putString(isCatKey, "photo");
                    bundle.putString(activityFromKey, callerName);
                    activity.exploreFragment = new ClubFileExploreFragment();
                    activity.exploreFragment.setArguments(bundle);
                    FragmentManager supportFragmentManager = activity.getSupportFragmentManager();
                    supportFragmentManager.beginTransaction().add(R.id.layout_container, activity.exploreFragment, "ClubFileExploreFragment").commit();
                }
            } else {
                // "Set as avatar" runs only for an unselected item. It opens the contacts picker,
                // and the chosen contact returns to the activity under request code 1.
                String imagePath;
                boolean selected;
                if (ExceptionLogger.isExtraEqual(activity, "isFrom", "wp")) {
                    imagePath = ((ClubPath) activity.pathList.get(activity.viewPager.getCurrentItem())).path;
                    selected = ((ClubPath) activity.pathList.get(activity.viewPager.getCurrentItem())).selected;
                } else if (ExceptionLogger.isExtraEqual(activity, "isFrom", "Favourite")) {
                    imagePath = ((ClubPath) activity.pathList.get(activity.viewPager.getCurrentItem())).path;
                    selected = ((ClubPath) activity.pathList.get(activity.viewPager.getCurrentItem())).selected;
                } else if (ExceptionLogger.isExtraEqual(activity, "isFrom", "home")) {
                    imagePath = ((ClubAllImage) activity.homeImages.get(activity.viewPager.getCurrentItem())).name;
                    selected = ((ClubAllImage) activity.homeImages.get(activity.viewPager.getCurrentItem())).selected;
                } else if (ExceptionLogger.isExtraEqual(activity, "isFrom", "duplicate")) {
                    // Entries of the duplicate list are cast to ClubAllImage, the same type the
                    // other branches read from homeImages.
                    ArrayList duplicates = ClubUtil.duplicateImages;
                    imagePath = ((ClubAllImage) duplicates.get(activity.viewPager.getCurrentItem())).name;
                    selected = ((ClubAllImage) duplicates.get(activity.viewPager.getCurrentItem())).selected;
                } else {
                    imagePath = ((ClubPath) activity.imagePaths.get(activity.viewPager.getCurrentItem())).path;
                    selected = ((ClubPath) activity.imagePaths.get(activity.viewPager.getCurrentItem())).selected;
                }
                if (!selected) {
                    File imageFile = new File(imagePath);
                    // The content Uri is built but not passed on, so the contacts picker receives
                    // no image. The call still throws if the provider does not cover the file.
                    FileProvider.getUriForFile(activity, activity.getPackageName() + ".provider", imageFile);
                    activity.startActivityForResult(new Intent(Intent.ACTION_PICK, ContactsContract.Contacts.CONTENT_URI), 1);
                }
            }
        } else {
            // The slideshow starts by hiding the action bar and footer and clearing the shared
            // barsVisible flag, so the fragment's tap handling sees the bars as hidden.
            activity.action_bar.setVisibility(View.GONE);
            activity.layout_footer.setVisibility(View.GONE);
            ClubImagesVideoFragment.barsVisible = false;
            try {
                // The layout stays stable while the bars change.
                activity.getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
            } catch (NullPointerException e3) {
                TextHelper.logError(e3, new StringBuilder("NullPointerException : "), "TAG@@@");
            }
            // The new Handler is bound to the calling thread's Looper. It replaces any earlier one
            // on the activity and posts slideShowRunnable with no delay.
            activity.slideHandler = new Handler();
            activity.slideHandler.postDelayed(activity.slideShowRunnable, 0L);
        }
        // Reached by every handled id, including rename and branches skipped because the item was
        // selected.
        return true;
    }
}
