package com.brilevia.gallery.activity;

import Gallery.DispatchTask;
import Gallery.PreviewMenuHandler;
import Gallery.DateComparator2;
import Gallery.RemovePostCallback;
import Gallery.PreviewImagesUpdateListener;
import Gallery.TaggedCallback;
import Gallery.ExceptionLogger;
import Gallery.PagerChangeListener;
import Gallery.DriveConnectionFailedListener;
import Gallery.DelayedStartTask;
import Gallery.TextHelper;
import Gallery.PreviewConnectionCallbacks;
import Gallery.GalleryClickListener;
import Gallery.LogHelper;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.PowerManager;
import android.os.StrictMode;
import android.provider.ContactsContract;
import android.transition.TransitionInflater;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.MenuItem;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;
import android.window.OnBackInvokedDispatcher;

import androidx.activity.result.contract.ActivityResultContracts;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.view.ContextThemeWrapper;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.PopupMenu;
import androidx.appcompat.widget.Toolbar;
import androidx.core.content.FileProvider;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.brilevia.gallery.ClubGalleryApplication;
import com.brilevia.gallery.R;
import com.brilevia.gallery.SharedPref;
import com.brilevia.gallery.adapter.ClubImageVideoViewAdapter;
import com.brilevia.gallery.ads.AdsConstant;
import com.brilevia.gallery.ads.adsModel.Ads;
import com.brilevia.gallery.async.ClubMultipleSavePrivateImage;
import com.brilevia.gallery.async.ClubSaveItemsSync;
import com.brilevia.gallery.fragment.ClubCloudFragment;
import com.brilevia.gallery.fragment.ClubFavouriteFragment;
import com.brilevia.gallery.fragment.ClubFileExploreFragment;
import com.brilevia.gallery.fragment.ClubRecentFragment;
import com.brilevia.gallery.fragment.ClubViewAllPhotosFragment;
import com.brilevia.gallery.model.ClubAllImage;
import com.brilevia.gallery.model.ClubModel_Image;
import com.brilevia.gallery.model.ClubPath;
import com.brilevia.gallery.utility.ClubDatabaseHelper;
import com.brilevia.gallery.utility.ClubFadePageTransformer;
import com.brilevia.gallery.utility.ClubPrefFavourite;
import com.brilevia.gallery.utility.ClubUtil;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.drive.Drive;
import com.google.android.gms.drive.DriveId;
import com.google.android.material.appbar.AppBarLayout;
import com.yalantis.ucrop.UCrop;
import com.yalantis.ucrop.UCropActivity;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Objects;
import java.util.concurrent.ArrayBlockingQueue;
import java.util.concurrent.Executors;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

public class ClubPreviewImages extends AppCompatActivity
{
    /**
     * Fallback index: the default for the "pos" and "list" intent extras, and the page shown after
     * the last item of a list is removed, so the pager wraps to the start.
     */
    public static final int defaultIndex = 0;

    @BindView(R.id.layout_container)
    public FrameLayout layout_container;
    @BindView(R.id.layout_footer)
    public LinearLayout layout_footer;
    @BindView(R.id.action_bar)
    public RelativeLayout action_bar;
    @BindView(R.id.layout_header)
    public RelativeLayout layout_header;
    @BindView(R.id.layout_option)
    public RelativeLayout layout_option;
    @BindView(R.id.toolbarTitle)
    public TextView toolbarTitle;
    @BindView(R.id.toolbar)
    public Toolbar toolbar;
    public boolean isSlideShow = false;
    @BindView(R.id.action_delete)
    public AppCompatImageView action_delete;
    @BindView(R.id.action_edit)
    public AppCompatImageView action_edit;
    @BindView(R.id.action_save)
    public AppCompatImageView action_save;
    @BindView(R.id.action_option)
    public AppCompatImageView action_option;
    @BindView(R.id.action_private)
    public AppCompatImageView action_private;
    @BindView(R.id.imageFavIcon)
    public AppCompatImageView imageFavIcon;
    @BindView(R.id.imageView)
    public ImageView imageView;
    @BindView(R.id.viewPager)
    public ViewPager viewPager;
    @BindView(R.id.appbarLayout)
    public AppBarLayout appbarLayout;
    /**
     * Transaction most recently begun by hideExploreFragment; it is committed there, so any later
     * read sees an already committed transaction.
     */
    public FragmentTransaction fragmentTransaction;
    /**
     * Created in onCreate as a non-reference-counted screen-dim lock, so a single release frees it
     * however many times acquire ran; onPause and onDestroy check isHeld before releasing.
     */
    public PowerManager.WakeLock wakeLock;
    /**
     * Built in the constructor with this activity and posted on slideHandler in onCreate when the
     * "slideShow" extra is true.
     */
    public final DelayedStartTask slideShowRunnable;
    /**
     * Path of the item being acted on; the request 103 branches of onActivityResult match list
     * entries and favourite rows against it.
     */
    public String currentPath;

    /**
     * Built by initDriveClient with the saved account name, and connected in onActivityResult
     * after request 121 once the build succeeded.
     */
    public GoogleApiClient googleApiClient;

    /**
     * Created only when the "slideShow" extra is true; otherwise it stays null.
     */
    public Handler slideHandler;
    /**
     * Passed to every adapter setupPager creates, so the same map outlives each adapter rebuild.
     */
    public final HashMap itemCache = new HashMap<>();
    /**
     * Set true only in "wp" mode, after every action except save has been hidden.
     */
    public boolean isSaveOnly = false;
    /**
     * When non-null and visible, the back key and the toolbar home item close this fragment
     * instead of leaving the screen.
     */
    public ClubFileExploreFragment exploreFragment;
    /**
     * Replaced on every setupPager call that finds items and null until the first one, which is
     * why setFavItems checks it before refreshing.
     */
    public ClubImageVideoViewAdapter imageAdapter = null;
    /**
     * Favourites store; onCreate creates it before the first setupPager call because "Favourite"
     * mode loads its list from it.
     */
    public ClubDatabaseHelper databaseHelper;
    public DriveId driveId;

    /**
     * Backing list in "wp" mode (the static status file list) and in "Favourite" mode (rows from
     * databaseHelper); setupPager reassigns it on every call in those modes.
     */
    public ArrayList pathList;
    /**
     * Paths compared with the album's ClubPath entries in the default request 103 branch; matching
     * entries are removed from the album held in ClubGalleryApplication.items.
     */
    public ArrayList deletedPaths;
    /**
     * Album-mode list: setupPager fills it from ClubUtil.folders only while it is null, so items
     * removed after a delete stay removed when the pager is rebuilt.
     */
    public ArrayList imagePaths;
    /**
     * Snapshot of ClubUtil.selectedImages taken on each "home" setupPager call; it starts as an
     * empty list and is only ever replaced by new lists, so it is never null.
     */
    public ArrayList homeImages = new ArrayList();
    /**
     * Snapshot of ClubUtil.duplicateImages taken on each "duplicate" setupPager call; the delete
     * branch compares this old snapshot's size with the pager index before the rebuild.
     */
    public ArrayList duplicateImages = new ArrayList();
    /**
     * Contact chosen in the request 1 result, kept until the crop result (request 69) arrives so
     * the cropped image can be written to that contact.
     */
    public Uri contactUri;
    public Ads ads;
    @BindView(R.id.adView)
    FrameLayout adView;

    /**
     * registerForActivityResult must run before the activity reaches STARTED, so the GetContent
     * registration, with PreviewMenuHandler as its callback, is made here at construction; the
     * final slideShowRunnable field must be assigned here as well.
     */
    public ClubPreviewImages() {
        slideShowRunnable = new DelayedStartTask(this, 0);
        this.registerForActivityResult(new ActivityResultContracts.GetContent(), new PreviewMenuHandler(this));
        driveId = null;
    }

    /**
     * Each time the framework asks for the back dispatcher, a fade-in/fade-out transition is set
     * for the next activity switch; the dispatcher itself comes back unchanged from the
     * superclass.
     */
    @Override
    public final OnBackInvokedDispatcher getOnBackInvokedDispatcher() {
        overridePendingTransition(R.anim.fade_in, R.anim.fade_out);
        return super.getOnBackInvokedDispatcher();
    }

    /**
     * With ClubUtil.currentQuery set, wraps the current item's path and selected flag in a
     * one-element list and hands it to ClubMultipleSavePrivateImage, whose completion goes to
     * PreviewImagesUpdateListener; with it null, a modal alert is shown instead.
     */
    @OnClick
    public void mPrivate() {
        if (ClubUtil.currentQuery != null) {
            ArrayList list = new ArrayList();
            ClubPath path = new ClubPath();
            // This source branch recurs in every handler: "home" and "duplicate" entries are
            // ClubAllImage objects whose name field is what the code uses as the file path, while
            // the other lists hold ClubPath objects read through path.
            if (ExceptionLogger.isExtraEqual(this, "isFrom", "wp")) {
                path.path = ((ClubPath) pathList.get(viewPager.getCurrentItem())).path;
                path.selected = ((ClubPath) pathList.get(viewPager.getCurrentItem())).selected;
            } else if (ExceptionLogger.isExtraEqual(this, "isFrom", "Favourite")) {
                path.path = ((ClubPath) pathList.get(viewPager.getCurrentItem())).path;
                path.selected = ((ClubPath) pathList.get(viewPager.getCurrentItem())).selected;
            } else if (ExceptionLogger.isExtraEqual(this, "isFrom", "home")) {
                path.path = ((ClubAllImage) homeImages.get(viewPager.getCurrentItem())).name;
                path.selected = ((ClubAllImage) homeImages.get(viewPager.getCurrentItem())).selected;
            } else if (ExceptionLogger.isExtraEqual(this, "isFrom", "duplicate")) {
                path.path = ClubUtil.duplicateImages.get(viewPager.getCurrentItem()).name;
                path.selected = ClubUtil.duplicateImages.get(viewPager.getCurrentItem()).selected;
            } else {
                path.path = ((ClubPath) imagePaths.get(viewPager.getCurrentItem())).path;
                path.selected = ((ClubPath) imagePaths.get(viewPager.getCurrentItem())).selected;
            }
            list.add(path);
            final int pathsLength = list.size();
            // Fixed pool of three threads with no idle keep-alive and a queue of 15 slots; only
            // one task is submitted to it here.
            final ThreadPoolExecutor executor = new ThreadPoolExecutor(3, 3, 0L, TimeUnit.MILLISECONDS, new ArrayBlockingQueue(15));
            new ClubMultipleSavePrivateImage(this, list, databaseHelper, new PreviewImagesUpdateListener(this, list))
                    .executeOnExecutor(executor, new String[0]);
            // shutdown refuses new submissions but lets the task already handed over run to
            // completion, after which the pool's threads end.
            executor.shutdown();
        } else {
            // Back presses and outside touches are both disabled below, so the dialog can only be
            // closed through its OK button, whose GalleryClickListener receives the dialog.
            final Dialog dialog = new Dialog(this);
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            dialog.setContentView(R.layout.dialog_alert);
            // Clearing FLAG_NOT_FOCUSABLE below lets the dialog take input.
            dialog.getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            dialog.setCanceledOnTouchOutside(false);
            dialog.setCancelable(false);
            dialog.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE);
            dialog.findViewById(R.id.action_ok).setOnClickListener(new GalleryClickListener(3, this, dialog));
            WindowManager windowManager = (WindowManager) getSystemService(Context.WINDOW_SERVICE);
            DisplayMetrics displayMetrics = new DisplayMetrics();
            windowManager.getDefaultDisplay().getMetrics(displayMetrics);
            // Full screen width, with the height sized to the layout's content.
            dialog.getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
            // Skips showing while the activity is finishing, when its window may already be going
            // away.
            if (!isFinishing()) {
                dialog.show();
            }
        }
    }

    /**
     * Handles several flows keyed by request code: request 1 (contact picked) starts a square crop
     * of the current image, request 69 writes the crop as that contact's photo, request 121
     * connects Drive, and request 103 with RESULT_OK updates lists after a delete and closes the
     * screen. The crop-error branch keys only on result code 96, so it also runs for other request
     * codes that match neither of the two branches before it.
     */
    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request codes used by this method: 1 for the contact pick and 69 for the crop started
        // below; the string is the extra under which uCrop returns the output Uri.
        final int CONTACT_SELECTION_REQUEST = 1;
        final int IMAGE_CROP_REQUEST = 69;
        final String selectedCroppedImagePath = "com.yalantis.ucrop.OutputUri";

        // Request 2 only logs the returned Uri.
        if (requestCode == 2 && resultCode == RESULT_OK && data != null) {
            Uri imageUri = data.getData();
            Log.e("TAG@@@", "onActivityResult: "+imageUri );

        }

        // The current image is resolved with the same source branch as the other handlers, then
        // sent to uCrop; the output always goes to the same cropped_image.png in the cache
        // directory, overwriting any previous crop.
        if (requestCode == CONTACT_SELECTION_REQUEST && resultCode == RESULT_OK) {
            // Handle contact selection
            contactUri = data.getData();  // This is the selected contact URI
            Log.d("ContactSelection", "Selected Contact URI: " + contactUri);
            String path;
            if (Objects.equals(getIntent().getStringExtra("isFrom"), "wp")) {
                path =  (((ClubPath) pathList.get(viewPager.getCurrentItem())).path);
            } else if (ExceptionLogger.isExtraEqual(this, "isFrom", "Favourite")) {
                path =  (((ClubPath) pathList.get(viewPager.getCurrentItem())).path);
            } else if (ExceptionLogger.isExtraEqual(this, "isFrom", "home")) {
                path =  (((ClubAllImage) homeImages.get(viewPager.getCurrentItem())).name);
            } else if (ExceptionLogger.isExtraEqual(this, "isFrom", "duplicate")) {
                path =  ClubUtil.duplicateImages.get(viewPager.getCurrentItem()).name;
            } else {
                path =   (((ClubPath) imagePaths.get(viewPager.getCurrentItem())).path);
            }
            Log.d("ContactSelection", "Image path retrieved: " + path);
            Uri sourceUri = Uri.fromFile(new File(path));
            Uri destinationUri = Uri.fromFile(new File(getCacheDir(), "cropped_image.png"));
            UCrop.Options options = new UCrop.Options();

            options.setCompressionQuality(100);
            options.setFreeStyleCropEnabled(true);
            Intent uCropIntent = new Intent();
            Bundle cropBundle = new Bundle();
            cropBundle.putParcelable("com.yalantis.ucrop.InputUri", sourceUri);
            cropBundle.putParcelable("com.yalantis.ucrop.OutputUri", destinationUri);
            // Aspect 1.0:1.0 asks for a square crop, and the max size caps each side, so a
            // 2000x2000 selection comes back no larger than 500x500.
            cropBundle.putFloat("com.yalantis.ucrop.AspectRatioX", 1.0F);
            cropBundle.putFloat("com.yalantis.ucrop.AspectRatioY", 1.0F);
            cropBundle.putInt("com.yalantis.ucrop.MaxSizeX", 500);
            cropBundle.putInt("com.yalantis.ucrop.MaxSizeY", 500);
            // The options bundle is merged after the explicit extras, so for any key both define,
            // the options' value wins.
            cropBundle.putAll(options.getOptionBundle());
            // UCropActivity is started explicitly with request 69, so its result returns to the
            // branch below.
            uCropIntent.setClass( this, UCropActivity.class);
            uCropIntent.putExtras(cropBundle);
            startActivityForResult(uCropIntent, IMAGE_CROP_REQUEST);

        } else if (requestCode == IMAGE_CROP_REQUEST && resultCode == RESULT_OK) {
            // The output extra carries the destinationUri chosen above; the flow needs both it and
            // the contactUri saved from the earlier request.
            final Uri resultUri = data.getParcelableExtra(selectedCroppedImagePath);

            // Looks up the contact's _ID, then the first raw contact with that CONTACT_ID; a
            // contact with several raw contacts gets the photo only on the first one the query
            // returns. Each non-null cursor is closed once it has been read.
            if (resultUri != null && contactUri != null) {
                String rawContactId = null;

                // Step 1: Get the contact ID associated with the selected contact URI
                Cursor contactCursor = getContentResolver().query(contactUri, new String[]{ContactsContract.Contacts._ID}, null, null, null);
                if (contactCursor != null) {
                    if (contactCursor.moveToFirst()) {
                        String contactId = contactCursor.getString(contactCursor.getColumnIndex(ContactsContract.Contacts._ID));
                        Log.d("ContactSelection", "Found Contact ID: " + contactId);

                        // Step 2: Find the RawContact ID associated with the contact
                        Cursor rawContactCursor = getContentResolver().query(
                                ContactsContract.RawContacts.CONTENT_URI,
                                new String[]{ContactsContract.RawContacts._ID},
                                ContactsContract.RawContacts.CONTACT_ID + " = ?",
                                new String[]{contactId},
                                null);

                        if (rawContactCursor != null) {
                            if (rawContactCursor.moveToFirst()) {
                                rawContactId = rawContactCursor.getString(rawContactCursor.getColumnIndex(ContactsContract.RawContacts._ID));
                                Log.d("ContactSelection", "Found Raw Contact ID: " + rawContactId);
                            } else {
                                Log.e("ContactSelection", "No raw contact found for contact ID: " + contactId);
                            }
                            rawContactCursor.close();
                        } else {
                            Log.e("ContactSelection", "Failed to query RawContacts.");
                        }
                    } else {
                        Log.e("ContactSelection", "No contact found.");
                    }
                    contactCursor.close();
                } else {
                    Log.e("ContactSelection", "Cursor is null.");
                }

                // Proceed if rawContactId is valid
                Log.d("ContactSelection", "Selected Raw Contact ID: " + rawContactId);
                // rawContactId stays null when either query finds nothing, which ends the flow
                // with the toast below.
                if (rawContactId != null) {
                    Bitmap resultBitmap = BitmapFactory.decodeFile(resultUri.getPath());
                    Log.d("ContactSelection", "rawContactId: " + rawContactId);
                    try {
                        ByteArrayOutputStream stream = new ByteArrayOutputStream();
                        // PNG is lossless, so the quality argument 100 does not change the bytes;
                        // the whole encoded image is stored in the Photo row's PHOTO column.
                        resultBitmap.compress(Bitmap.CompressFormat.PNG, 100, stream);
                        byte[] imageInByte = stream.toByteArray();

                        // The same ContentValues serve the update and, when no row matched, the
                        // insert; the update's selection on RAW_CONTACT_ID and the Photo MIME type
                        // touches only that raw contact's photo row.
                        ContentValues values = new ContentValues();
                        values.put(ContactsContract.CommonDataKinds.Photo.PHOTO, imageInByte);
                        values.put(ContactsContract.Data.MIMETYPE, ContactsContract.CommonDataKinds.Photo.CONTENT_ITEM_TYPE);
                        values.put(ContactsContract.Data.RAW_CONTACT_ID, rawContactId);

                        // Update the contact photo
                        int updated = getContentResolver().update(
                                ContactsContract.Data.CONTENT_URI,
                                values,
                                ContactsContract.Data.RAW_CONTACT_ID + " = ? AND " + ContactsContract.Data.MIMETYPE + " = ?",
                                new String[]{rawContactId, ContactsContract.CommonDataKinds.Photo.CONTENT_ITEM_TYPE});

                        // updated counts the changed rows: 0 means the raw contact had no photo
                        // row yet, so a new Data row is inserted with the same values instead.
                        if (updated > 0) {
                            Toast.makeText(this, "Avatar updated successfully!", Toast.LENGTH_SHORT).show();
                        } else {
                            // If no photo row was updated, try to add the photo to the contact
                            values.put(ContactsContract.Data.RAW_CONTACT_ID, rawContactId);
                            // insert returns null when the provider does not add the row, which is
                            // reported as a failure toast.
                            Uri result = getContentResolver().insert(ContactsContract.Data.CONTENT_URI, values);
                            if (result != null) {
                                Toast.makeText(this, "Avatar added successfully!", Toast.LENGTH_SHORT).show();
                            } else {
                                Toast.makeText(this, "Failed to add avatar.", Toast.LENGTH_SHORT).show();
                            }
                        }

                    } catch (Exception e) {
                        Log.e("ContactSelection","setContactAvatar: "+e.getMessage());
                        Toast.makeText(this, "Error setting avatar: " + e.getMessage(), Toast.LENGTH_LONG).show();
                    }

                } else {
                    Log.e("ContactSelection", "Failed to retrieve raw contact ID.");
                    Toast.makeText(this, "Failed to retrieve raw contact ID.", Toast.LENGTH_SHORT).show();
                }
            } else {
                Log.e("ContactSelection", "Result URI or Contact URI is null");
            }
        } else if (resultCode == 96) {
            // uCrop puts the Throwable under its error extra; it is only logged.
            final Throwable cropError = (Throwable) data.getSerializableExtra("com.yalantis.ucrop.Error");
            Log.e("ContactSelection", "Error cropping image: " + cropError.getMessage());
        }



        // Request 121 is the account chooser that Upload to Drive opens with no saved account: as
        // on the Cloud screen, the account is saved and the client built and connected, so the
        // upload goes on.
        if (requestCode == 121) {
            // Runs for any result code of request 121; connect is skipped when initDriveClient
            // finds no saved account or fails to build the client.
            ClubCloudFragment.saveAccount(this, data);
            if (initDriveClient()) {
                googleApiClient.connect();
            }
        }

        // After a delete confirmed with RESULT_OK, the current item is removed from the lists for
        // its source; whatever the source, the block then refreshes the adapters other screens
        // keep in static fields, closes this activity and shows a toast. A null "isFrom" skips
        // only the switch.
        if (requestCode == 103 && resultCode == RESULT_OK) {
            String isFrom = getIntent().getStringExtra("isFrom");
            if (isFrom != null) {
                switch (isFrom) {
                    case "Favourite": {
                        Log.e("TAG","onActivityResult:size.. "+(pathList.size()-1)+"  getCurrentItem:..  "+viewPager.getCurrentItem());
                        Log.e("TAG","onActivityResult:size.. "+(pathList.size()-1)+"  getCurrentItem:..  "+viewPager.getCurrentItem());

                        // isLastItem has to be computed before the removal shrinks pathList: with
                        // 4 items and the pager on index 3, 3 == 4 - 1 is true, and after
                        // remove(3) that index no longer exists.
                        boolean isLastItem = pathList.size() - 1 == viewPager.getCurrentItem();
                        int indexToUpdate = viewPager.getCurrentItem();
                        pathList.remove(indexToUpdate);

                        // The local copies the field, so the background task receives the path as
                        // it is at this moment.
                        String currentPath = this.currentPath;
                        // RemovePostCallback receives the removed index and whether it was last;
                        // DispatchTask with code 6 then runs with the path on a new single-thread
                        // executor, off the main thread.
                        RemovePostCallback callback = new RemovePostCallback(this, isLastItem, indexToUpdate);

                        // Run the removal in a background task
                        Executors.newSingleThreadExecutor().execute(new DispatchTask(6, this, currentPath, callback));

                        break;
                    }
                    case "home": {
                        // Only the first matching entry is removed from each shared list, each
                        // time together with its favourite row.
                        if (ClubUtil.syncedMediaList != null && !ClubUtil.syncedMediaList.isEmpty()) {
                            for (int i = 0; i < ClubUtil.syncedMediaList.size(); i++) {
                                if (currentPath.equals(ClubUtil.syncedMediaList.get(i).name)) {
                                    ClubUtil.syncedMediaList.remove(i);
                                    databaseHelper.removeFavorite(currentPath);
                                    break;
                                }
                            }
                        }

                        if (ClubUtil.selectedImages != null && !ClubUtil.selectedImages.isEmpty()) {
                            for (int i = 0; i < ClubUtil.selectedImages.size(); i++) {
                                if (currentPath.equals(((ClubAllImage) ClubUtil.selectedImages.get(i)).name)) {
                                  ClubUtil.selectedImages.remove(i);
                                    databaseHelper.removeFavorite(currentPath);
                                    break;
                                }
                            }
                        }

                        // homeImages still holds the list as it was before the delete, and
                        // setupPager rebuilds it from ClubUtil.selectedImages: with 5 items,
                        // deleting index 4 moves to index 0, while deleting index 2 keeps index 2,
                        // which now shows the item that was at 3.
                        if (homeImages.size() - 1 == viewPager.getCurrentItem()) {
                            setupPager(defaultIndex, true);
                        } else {
                            setupPager(viewPager.getCurrentItem(), true);
                        }
                        break;
                    }
                    case "duplicate": {
                        if (ClubUtil.duplicateImages != null && !ClubUtil.duplicateImages.isEmpty()) {
                            for (int i = 0; i < ClubUtil.duplicateImages.size(); i++) {
                                if (currentPath.equals(ClubUtil.duplicateImages.get(i).name)) {
                                  ClubUtil.duplicateImages.remove(i);
                                    databaseHelper.removeFavorite(currentPath);
                                    break;
                                }
                            }
                        }

                        // Same rule as "home", using the old duplicateImages snapshot's size
                        // before setupPager copies the updated ClubUtil.duplicateImages.
                        if (duplicateImages.size() - 1 == viewPager.getCurrentItem()) {
                            setupPager(defaultIndex, true);
                        } else {
                            setupPager(viewPager.getCurrentItem(), true);
                        }
                        break;
                    }
                    // In "wp" mode only the adapter refreshes, finish and the toast after the
                    // switch run.
                    case "wp":
                        // No additional handling needed for "wp"
                        break;
                    // Album mode: the item is dropped from ClubUtil.selectedImages, from the album
                    // in ClubGalleryApplication.items at the "list" index, and from imagePaths
                    // before the pager is rebuilt.
                    default:
                        if (ClubUtil.selectedImages != null && !ClubUtil.selectedImages.isEmpty()) {
                            for (int i = 0; i < ClubUtil.selectedImages.size(); i++) {
                                if (currentPath.equals(((ClubAllImage) ClubUtil.selectedImages.get(i)).name)) {
                                  ClubUtil.selectedImages.remove(i);
                                    databaseHelper.removeFavorite(currentPath);
                                    break;
                                }
                            }
                        }

                        // Remove the deleted paths from the selected album
                        boolean updated = false;
                        int selectedIndex = getIntent().getIntExtra("list", defaultIndex);
                        // The index comes from the intent, so it is checked against the shared
                        // list's bounds before use; an out-of-range value only logs.
                        if (ClubGalleryApplication.items != null && selectedIndex >= 0 && selectedIndex < ClubGalleryApplication.items.size()) {
                            // Fetch the ClubModel_Image from the list
                            ClubModel_Image menuAd = (ClubModel_Image) ClubGalleryApplication.items.get(selectedIndex);
                            if (menuAd != null) {
                                List imgPaths = menuAd.getAll_imgpath();
                                List filesCopy = deletedPaths;
                                if (imgPaths != null && filesCopy != null) {
                                    // Each album path is compared with every entry of
                                    // deletedPaths; on a match the entry is removed, the favourite
                                    // row for currentPath is dropped and updated records that
                                    // something changed.
                                    for (int i = 0; i < imgPaths.size(); i++) {
                                        for (int j = 0; j < filesCopy.size(); j++) {
                                            if (((ClubPath) imgPaths.get(i)).path.equals(filesCopy.get(j))) {
                                                imgPaths.remove(i);
                                                databaseHelper.removeFavorite(currentPath);
                                                updated = true;
                                                break;
                                            }
                                        }
                                    }

                                    // Notify adapter if it's not null
                                    final androidx.recyclerview.widget.RecyclerView.Adapter adapter = ClubFavouriteFragment.photoAdapter;
                                    // Only when something was removed: refreshes the favourite and
                                    // album adapters and drops the album entry at this index once it is empty.
                                    if (updated && adapter != null) {
                                        adapter.notifyDataSetChanged();
                                        if (ClubViewAlbumActivity.gridAdapter != null) ClubViewAlbumActivity.gridAdapter.notifyDataSetChanged();
                                        if (ClubViewAlbumActivity.staggeredAdapter != null) ClubViewAlbumActivity.staggeredAdapter.notifyDataSetChanged();
                                        if (ClubViewAlbumActivity.listAdapter != null) ClubViewAlbumActivity.listAdapter.notifyDataSetChanged();
                                        if (imgPaths.isEmpty()) ClubGalleryApplication.items.remove(selectedIndex);
                                    } else if (adapter == null) {
                                        Log.e("TAG@@@", "Adapter is null when trying to notify.");
                                    }
                                } else {
                                    Log.d("TAG@@@", "imgPaths or filesCopy is null");
                                }
                            } else {
                                TextHelper.logDebugInt("menuAd is null for album index: ", selectedIndex, "TAG@@@");
                            }
                        } else {
                            TextHelper.logDebugInt("al_menuAds is null or album index is out of bounds: ", selectedIndex, "TAG@@@");
                        }

                        // Remove the current item and refresh the pager
                        if (imagePaths != null && !imagePaths.isEmpty()) {
                            if (imagePaths.size() - 1 == viewPager.getCurrentItem()) {
                                imagePaths.remove(viewPager.getCurrentItem());
                                databaseHelper.removeFavorite(currentPath);
                                setupPager( defaultIndex, true);
                            } else {
                                imagePaths.remove(viewPager.getCurrentItem());
                                databaseHelper.removeFavorite(currentPath);
                                setupPager( viewPager.getCurrentItem(), true);
                            }
                        }
                        break;
                }
            }

            // Notify existing adapters
            final androidx.recyclerview.widget.RecyclerView.Adapter adapter1 = ClubFavouriteFragment.photoAdapter;
            // These refreshes run for every source, including ones whose branch above already
            // refreshed some of the same adapters.
            if (adapter1 != null) {
                adapter1.notifyDataSetChanged();
            }

            final androidx.recyclerview.widget.RecyclerView.Adapter adapter2 = ClubViewAlbumActivity.gridAdapter;
            if (adapter2 != null) {
                adapter2.notifyDataSetChanged();
            }

            final androidx.recyclerview.widget.RecyclerView.Adapter adapter3 = ClubViewAlbumActivity.staggeredAdapter;
            if (adapter3 != null) {
                adapter3.notifyDataSetChanged();
            }

            final androidx.recyclerview.widget.RecyclerView.Adapter adapter4 = ClubViewAlbumActivity.listAdapter;
            if (adapter4 != null) {
                adapter4.notifyDataSetChanged();
            }

            // finish runs right after any pager rebuild above, so after a confirmed delete this
            // screen always closes.
            finish();
            Toast.makeText(this, getResources().getString(R.string.delete_successfully), Toast.LENGTH_SHORT).show();

        }
    }

    /**
     * Goes through the back dispatcher, so registered back callbacks or the activity's default
     * back handling run just as for the system back button.
     */
    @OnClick
    public void onBack() {
        getOnBackPressedDispatcher().onBackPressed();

    }

    /**
     * Moves one page forward and wraps to the first page after the last: with 3 items, index 2
     * goes to 0 and index 1 goes to 2. Sizes come from homeImages, ClubUtil.duplicateImages or,
     * for any other source, imagePaths.
     */
    @OnClick
    public void onCloseNativeAds() {
        if (ExceptionLogger.isExtraEqual(this, "isFrom", "home")) {
            if (homeImages.size() - 1 == viewPager.getCurrentItem()) {
                viewPager.setCurrentItem( 0, true);
            } else {
                viewPager.setCurrentItem(viewPager.getCurrentItem() + 1, true);
            }
        } else if (ExceptionLogger.isExtraEqual(this, "isFrom", "duplicate")) {
            if (ClubUtil.duplicateImages.size() - 1 == viewPager.getCurrentItem()) {
                viewPager.setCurrentItem(0, true);
            } else {
                viewPager.setCurrentItem(viewPager.getCurrentItem() + 1, true);
            }
        } else {
            if (imagePaths.size() - 1 == viewPager.getCurrentItem()) {
                viewPager.setCurrentItem( 0, true);
            } else {
                viewPager.setCurrentItem(viewPager.getCurrentItem() + 1, true);
            }
        }
    }

    /**
     * Language, theme and StrictMode are all set before super.onCreate and setContentView, because
     * the theme must already be in place when the layout is inflated.
     */
    @Override
    public final void onCreate(Bundle savedInstanceState) {

        SharedPref sharedPref = SharedPref.Companion.getInstance();
        String savedLanguage = sharedPref.getSelectedLanguage();
        // The saved language code is applied to both the default locale and the resources'
        // configuration, so strings loaded by this activity use it.
        Locale selectLocale = new Locale(savedLanguage);
        Locale.setDefault(selectLocale);
        Resources resources = getResources();
        Configuration configuration = resources.getConfiguration();
        configuration.setLocale(selectLocale);
        resources.updateConfiguration(configuration, resources.getDisplayMetrics());

        boolean isDarkMode;
        // With no saved preference isDarkMode defaults to true and the dark theme is used; the
        // other themes are chosen only when dark mode is off.
        SharedPreferences sharedPref2 = this.getSharedPreferences("darkmode", 0);
        isDarkMode = sharedPref2.getBoolean("isDarkMode", true);
        if (isDarkMode) {
            setTheme(R.style.AppThemeDark);
        } else {
            String theme = sharedPref2.getString("mode", "light_mode");
            if (theme != null) {
                switch (theme) {
                    case "light_mode":
                        setTheme(R.style.AppThemeLight);
                        break;
                    case "red_dark":
                        setTheme(R.style.AppThemeDarkRed);
                        break;
                    case "AppTheme4":
                        setTheme(R.style.AppTheme4);
                        break;
                    case "AppTheme5":
                        setTheme(R.style.AppTheme5);
                        break;
                    case "AppTheme6":
                        setTheme(R.style.AppTheme6);
                        break;
                    case "AppTheme7":
                        setTheme(R.style.AppTheme7);
                        break;
                    case "AppTheme8":
                        setTheme(R.style.AppTheme8);
                        break;
                    case "AppTheme9":
                        setTheme(R.style.AppTheme9);
                        break;
                    case "AppTheme10":
                        setTheme(R.style.AppTheme10);
                        break;
                    case "AppTheme11":
                        setTheme(R.style.AppTheme11);
                        break;
                    case "AppTheme12":
                        setTheme(R.style.AppTheme12);
                        break;
                    case "AppTheme13":
                        setTheme(R.style.AppTheme13);
                        break;
                    case "AppTheme14":
                        setTheme(R.style.AppTheme14);
                        break;
                    case "AppTheme15":
                        setTheme(R.style.AppTheme15);
                        break;
                    case "AppTheme16":
                        setTheme(R.style.AppTheme16);
                        break;
                    case "system_default_mode":
                        // 0x30 masks the night bits of uiMode; an undefined night mode falls back
                        // to the dark theme, and any mode string not listed keeps the theme from
                        // the manifest.
                        switch (getResources().getConfiguration().uiMode & 0x30) {
                            case Configuration.UI_MODE_NIGHT_NO:
                                setTheme(R.style.AppThemeLight);
                                break;
                            case Configuration.UI_MODE_NIGHT_YES:
                                setTheme(R.style.AppThemeDark);
                                break;
                            case Configuration.UI_MODE_NIGHT_UNDEFINED:
                                setTheme(R.style.AppThemeDark);
                                break;
                        }
                        break;
                }
            }
        }

        // Every StrictMode check is enabled for this thread and the VM, but violations are only
        // logged, so disk or network work here is reported without crashing.
        StrictMode.setThreadPolicy(
                new StrictMode.ThreadPolicy.Builder()
                        .detectAll()
                        .penaltyLog()
                        .build());

        StrictMode.setVmPolicy(
                new StrictMode.VmPolicy.Builder()
                        .detectAll()
                        .penaltyLog()
                        .build());

        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_club_preview);
        // ButterKnife fills the @BindView fields from the inflated layout, so no view field can be
        // used before this line.
        ButterKnife.bind(this);
        getWindow().setSharedElementEnterTransition(TransitionInflater.from(this)
                .inflateTransition(R.transition.transition_name));

        // The caller's transition name is given to the pager so the shared-element transition
        // targets it; without the extra, "sharedElement" is used.
        String transitionName = getIntent().getStringExtra("transition_name");
        if (transitionName == null) {
            transitionName = "sharedElement";
        }

        viewPager.setTransitionName(transitionName);

        databaseHelper = new ClubDatabaseHelper(this);


        // isEdit false makes setupPager pick the first page from the intent ("pos", or the entry
        // matching "path") instead of the position argument.
        setupPager(defaultIndex, false);

        PowerManager powerManager = (PowerManager) getSystemService(Context.POWER_SERVICE);
        wakeLock = powerManager.newWakeLock(PowerManager.SCREEN_DIM_WAKE_LOCK, "Slideshow::WakeLock");
        wakeLock.setReferenceCounted(false);
        // Acquired with no timeout, so the screen stays on dimly while the activity is in the
        // foreground; onPause releases it, onResume takes it again, and onDestroy releases it.
        wakeLock.acquire();

        // A zero delay still runs the slideshow task on a later pass of the main looper, after
        // onCreate returns.
        if (getIntent().getBooleanExtra("slideShow", false)) {
            slideHandler = new Handler();
            slideHandler.postDelayed(slideShowRunnable, 0);
        }

        isSlideShow = false;

        // In "wp" mode every action but save is hidden, and isSaveOnly records it.
        if (ExceptionLogger.isExtraEqual(this, "isFrom", "wp")) {
            imageFavIcon.setVisibility(View.GONE);
            layout_option.setVisibility(View.GONE);
            action_edit.setVisibility(View.GONE);
            action_delete.setVisibility(View.GONE);
            action_private.setVisibility(View.GONE);
            action_save.setVisibility(View.VISIBLE);
            isSaveOnly = true;
        }

        ClubGalleryApplication app = ((ClubGalleryApplication) getApplication());
        // Hands the application's database to AdsConstant through its static field.
        AdsConstant.adsDatabase = ClubGalleryApplication.database;

        // ClubPreviewImagesAction with code 1 runs on a new single-thread executor, off the main
        // thread.
        Executors.newSingleThreadExecutor().execute(new ClubPreviewImagesAction(this, 1));

        // The page-change listener is attached last, after the first setupPager call has set the
        // adapter and the initial page.
        viewPager.addOnPageChangeListener(new PagerChangeListener(this));
    }

    @OnClick(R.id.action_delete)
    public void onDelete(View v) {
        // Only on Android 11 (API 30) and later does anything happen; the action is then posted to
        // the main thread with no delay instead of running inside the click.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            new Handler().postDelayed(new ClubPreviewImagesAction(this,2), 0);
        }
    }

    @Override
    public final void onDestroy() {
        // The isHeld check matters because onPause has normally released the lock already.
        super.onDestroy();
        // Release the wake lock when the activity is destroyed
        if (wakeLock.isHeld()) {
            wakeLock.release();
        }
    }

    /**
     * Resolves the current file with the shared source branch and opens ClubImageEditActivity for
     * it, flagged as not private.
     */
    @OnClick(R.id.action_filter)
    public void onFilter(View view) {
        String currentPath;
        if (ExceptionLogger.isExtraEqual(this, "isFrom", "wp")) {
            currentPath = ((ClubPath) pathList.get(viewPager.getCurrentItem())).path;
        } else if (ExceptionLogger.isExtraEqual(this, "isFrom", "Favourite")) {
            currentPath = ((ClubPath) pathList.get(viewPager.getCurrentItem())).path;
        } else if (ExceptionLogger.isExtraEqual(this, "isFrom", "home")) {
            currentPath = ((ClubAllImage) homeImages.get(viewPager.getCurrentItem())).name;
        } else if (ExceptionLogger.isExtraEqual(this, "isFrom", "duplicate")) {
            currentPath = ClubUtil.duplicateImages.get(viewPager.getCurrentItem()).name;
        } else {
            currentPath = ((ClubPath) imagePaths.get(viewPager.getCurrentItem())).path;
        }

        final Intent intent = new Intent(view.getContext(), ClubImageEditActivity.class);
        intent.putExtra("isPrivate", false);
        intent.putExtra("imagePath", currentPath);

        startActivity(intent);
    }

    /**
     * Back is always consumed: a visible explore fragment handles it itself, otherwise
     * ClubPreviewImagesAction with code 0 runs on a background executor. Every other key gets the
     * default handling.
     */
    @Override
    public final boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (exploreFragment != null && exploreFragment.isVisible()) {
                exploreFragment.handleBackPress();
                return true;
            }
            Executors.newSingleThreadExecutor().execute(new ClubPreviewImagesAction(this, 0));
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @OnClick(R.id.action_option)
    public void onOptionMenu(View v) {
        // The popup is themed through PopupMenuOverlapAnchor and anchored to the action bar at its
        // end edge; item clicks go to a new PreviewMenuHandler for this activity.
        ContextThemeWrapper wrapper = new ContextThemeWrapper(ClubPreviewImages.this, R.style.PopupMenuOverlapAnchor);
        PopupMenu popup = new PopupMenu(wrapper, action_bar, Gravity.END);
        popup.inflate(R.menu.club_view_items);
        popup.setOnMenuItemClickListener(new PreviewMenuHandler(this));
        popup.show();
    }

    @Override
    public final boolean onOptionsItemSelected(MenuItem item) {
        // The toolbar home item closes a visible explore fragment with isFromFav false, so the
        // pager is not rebuilt; every other case gets the default handling.
        if (item.getItemId() == android.R.id.home) {
            // Handle the back button press
            if (exploreFragment != null && exploreFragment.isVisible()) {
                // Hide the fragment by calling hideExploreFragment
                hideExploreFragment(false);
                return true; // Return true to indicate that the event has been handled
            }
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public final void onPause() {
        super.onPause();
        if (wakeLock.isHeld()) {
            wakeLock.release();
        }
    }

    @Override
    public final void onResume() {
        super.onResume();
        wakeLock.acquire();

        // Recomputes the favourite tint for the current page, so the icon matches the database
        // after returning from another screen.
        final int currentIndex = viewPager.getCurrentItem();
        String path = "";

        // Later checks overwrite earlier ones: "wp" and "Favourite" read pathList; a non-empty
        // homeImages is then used in "home" mode, and only when homeImages is empty does a
        // non-empty imagePaths set the path, whatever the source; a "duplicate" source finally
        // reads ClubUtil.duplicateImages.
        if (pathList != null && !(pathList.isEmpty())) {
            if (ExceptionLogger.isExtraEqual(this, "isFrom", "wp"))
                path = (((ClubPath) pathList.get(currentIndex)).path);
            else if (ExceptionLogger.isExtraEqual(this, "isFrom", "Favourite"))
                path = (((ClubPath) pathList.get(currentIndex)).path);
        }
        if (homeImages != null && !(homeImages.isEmpty())) {
            if (ExceptionLogger.isExtraEqual(this, "isFrom", "home"))
                path = (((ClubAllImage) ClubPreviewImages.this.homeImages.get(currentIndex)).name);
        } else if (imagePaths != null && !(imagePaths.isEmpty())) {
            path = (((ClubPath) imagePaths.get(currentIndex)).path);
        }

        if (ClubUtil.duplicateImages != null && !(ClubUtil.duplicateImages.isEmpty())){
            if (ExceptionLogger.isExtraEqual(this, "isFrom", "duplicate"))
                path = ClubUtil.duplicateImages.get(currentIndex).name;
        }

        // Red when the path is stored as a favourite, white otherwise; SRC_IN replaces the icon's
        // colour while keeping its shape.
        final boolean isFav = databaseHelper.isFavorite(path);
         if (isFav) {
            imageFavIcon.setColorFilter(Color.RED, PorterDuff.Mode.SRC_IN);
        }
         else {
            imageFavIcon.setColorFilter(Color.WHITE, PorterDuff.Mode.SRC_IN);
        }
    }

    @OnClick(R.id.action_save)
    public void onSavedStatus() {
        ArrayList arrayList = new ArrayList();
        arrayList.add(((ClubPath) pathList.get(viewPager.getCurrentItem())).path);
        String c = arrayList.isEmpty() ? null : Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES).getAbsolutePath() + "/WhatsApp Statuses";
        if (c != null) {
            // mkdirs creates the folder and any missing parents; its result is not checked, so the
            // save goes on even when the folder already exists.
            new File(c).mkdirs();
            ClubSaveItemsSync syncrone = new ClubSaveItemsSync(arrayList, c, this, new TaggedCallback(10, this, c));
            syncrone.execute(new String[0]);
            return;
        }
        Toast.makeText(this, getResources().getString(R.string.select_image), Toast.LENGTH_SHORT).show();
    }

    @OnClick(R.id.action_share)
    public void onShare(View view)
    {
        // Nothing is shared when the view has no context or the activity is finishing.
        if (view.getContext() == null || this.isFinishing())
        {
            return;
        }
        try {
            String imagePath;
            if (Objects.equals(getIntent().getStringExtra("isFrom"), "wp")) {
                imagePath = (((ClubPath) pathList.get(viewPager.getCurrentItem())).path);
            } else if (Objects.equals(getIntent().getStringExtra("isFrom"), "Favourite")) {
                imagePath = (((ClubPath) pathList.get(viewPager.getCurrentItem())).path);
            } else if (Objects.equals(getIntent().getStringExtra("isFrom"), "home")) {
                imagePath = (((ClubAllImage) this.homeImages.get(this.viewPager.getCurrentItem())).name);
            } else if (Objects.equals(getIntent().getStringExtra("isFrom"), "duplicate")) {
                imagePath = ClubUtil.duplicateImages.get(viewPager.getCurrentItem()).name;
            } else {
                imagePath = (((ClubPath) imagePaths.get(viewPager.getCurrentItem())).path);
            }
            // FileProvider turns the file into a content Uri under the authority package name +
            // ".provider", which has to match the provider declared for this app; a file outside
            // the provider's configured paths throws IllegalArgumentException, caught below.
            Uri imageUri = FileProvider.getUriForFile(view.getContext(), getPackageName() + ".provider", new File(imagePath));
            Log.e("-------->>> ", String.valueOf(imageUri));
            Intent shareIntent = new Intent();
            shareIntent.setAction(Intent.ACTION_SEND);
            shareIntent.putExtra(Intent.EXTRA_SUBJECT, "Here are some files.");
            shareIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            shareIntent.setType("*/*");
            shareIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            shareIntent.putExtra(Intent.EXTRA_STREAM, imageUri);
            this.startActivityForResult(Intent.createChooser(shareIntent, "Share"), 213);
        }
         catch (Exception e1)
        {
            // Any failure while resolving the path or building the Uri is only logged; no message
            // reaches the user.
            TextHelper.logError(e1, new StringBuilder("Exception : "), "TAG@@@");
        }
    }


    /**
     * Removes the explore fragment with a fade, then hides its container and the app bar.
     * commitAllowingStateLoss lets this run even after the activity state has been saved, though
     * the removal is then not restored with that state. With isFromFav true the pager is rebuilt
     * in edit mode at the current page.
     */
    public final void hideExploreFragment(boolean isFromFav) {
        if (exploreFragment != null) {
            FragmentManager fragmentManager = getSupportFragmentManager();
            this.fragmentTransaction = fragmentManager.beginTransaction();
            fragmentTransaction.setCustomAnimations(android.R.animator.fade_in, android.R.animator.fade_out, 0, 0);
            fragmentTransaction.remove(this.exploreFragment);
            fragmentTransaction.commitAllowingStateLoss();
        } else {
            Log.e("ClubPreviewImages", "Attempted to remove a null fragment (exploreFragment).");
        }
        // The container and app bar are hidden even when there was no fragment to remove.
        layout_container.setVisibility(View.GONE);
        appbarLayout.setVisibility(View.GONE);
        if (isFromFav) setupPager(viewPager.getCurrentItem(), true);


    }

    /**
     * Synchronized on this activity, so concurrent calls build one client after another. Returns
     * false without assigning googleApiClient when no account name is saved or building throws; on
     * true the client is built but not connected, and the caller must call connect.
     */
    public final synchronized boolean initDriveClient() {
        if (ClubPrefFavourite.getUsername(this) == null || ClubPrefFavourite.getUsername(this).isEmpty()) {
            return false;
        }
        try {
            // Requests the Drive file and app-folder scopes for the saved account; connection
            // results go to PreviewConnectionCallbacks and DriveConnectionFailedListener with code
            // 0.
            googleApiClient = new GoogleApiClient.Builder(this)
                    .addApi(Drive.API)
                    .addScope(Drive.SCOPE_FILE)
                    .addScope(Drive.SCOPE_APPFOLDER)
                    .addConnectionCallbacks(new PreviewConnectionCallbacks(this))
                    .addOnConnectionFailedListener(new DriveConnectionFailedListener(this , 0))
                    .setAccountName(ClubPrefFavourite.getUsername(this))
                    .build();
        } catch (Exception e) {
            Log.e("TAG@@@", "Exception : "+e.getMessage() );
            return false;
        }
        return true;
    }

    /**
     * Toggles the current item's favourite row, tints the icon to match, then refreshes this
     * pager's adapter and the adapters kept in static fields of other screens.
     */
    @OnClick(R.id.action_set_favourite)
    @SuppressLint("NotifyDataSetChanged")
    public void setFavItems(View v) {

        final String imagePath, fileName, dateTime;
        boolean isSelected;

        // Fields read per source: ClubPath entries give path, name and folder, while ClubAllImage
        // entries give name as the path and path as the file name, the opposite way round.
        if (ExceptionLogger.isExtraEqual(this, "isFrom", "wp")) {
            imagePath = (((ClubPath) pathList.get(viewPager.getCurrentItem())).path);
            fileName = (((ClubPath) pathList.get(viewPager.getCurrentItem())).name);
            dateTime = (((ClubPath) pathList.get(viewPager.getCurrentItem())).folder);
            isSelected = (((ClubPath) pathList.get(viewPager.getCurrentItem())).selected);
        } else if (ExceptionLogger.isExtraEqual(this, "isFrom", "Favourite")) {
            // An empty favourites list yields empty strings instead of an index into an empty
            // list.
            if (!pathList.isEmpty()) {
                imagePath = (((ClubPath) pathList.get(viewPager.getCurrentItem())).path);
                fileName = (((ClubPath) pathList.get(viewPager.getCurrentItem())).name);
                dateTime = (((ClubPath) pathList.get(viewPager.getCurrentItem())).folder);
                isSelected = (((ClubPath) pathList.get(viewPager.getCurrentItem())).selected);
            }else{
                imagePath = "";
                fileName = "";
                dateTime = "";
                isSelected = false;
            }
        } else if (ExceptionLogger.isExtraEqual(this, "isFrom", "home")) {
            imagePath = (((ClubAllImage) this.homeImages.get(this.viewPager.getCurrentItem())).name);
            fileName = (((ClubAllImage) this.homeImages.get(this.viewPager.getCurrentItem())).path);
            dateTime = (((ClubAllImage) this.homeImages.get(this.viewPager.getCurrentItem())).folder);
            isSelected = (((ClubAllImage) this.homeImages.get(this.viewPager.getCurrentItem())).selected);
        } else if (ExceptionLogger.isExtraEqual(this, "isFrom", "duplicate")) {
            imagePath = ClubUtil.duplicateImages.get(viewPager.getCurrentItem()).name;
            fileName = ClubUtil.duplicateImages.get(viewPager.getCurrentItem()).path;
            dateTime = ClubUtil.duplicateImages.get(viewPager.getCurrentItem()).folder;
            isSelected = ClubUtil.duplicateImages.get(viewPager.getCurrentItem()).selected;
        } else {
            imagePath = (((ClubPath) imagePaths.get(viewPager.getCurrentItem())).path);
            fileName = (((ClubPath) imagePaths.get(viewPager.getCurrentItem())).name);
            dateTime = (((ClubPath) imagePaths.get(viewPager.getCurrentItem())).folder);
            isSelected = (((ClubPath) imagePaths.get(viewPager.getCurrentItem())).selected);
        }
        // In "Favourite" mode the item is always removed, since every entry there was loaded from
        // the favourites table; elsewhere the database decides: when absent the row is added with
        // selected stored as "true" or "false", when present it is removed.
        if (ExceptionLogger.isExtraEqual(this, "isFrom", "Favourite")) {
            imageFavIcon.setColorFilter(Color.WHITE, PorterDuff.Mode.SRC_IN);
            databaseHelper.removeFavorite(imagePath);
            Toast.makeText(v.getContext(), getResources().getString(R.string.remove_add_to_fav), Toast.LENGTH_SHORT).show();
        } else if (!databaseHelper.isFavorite(imagePath)) {
            imageFavIcon.setColorFilter(Color.RED, PorterDuff.Mode.SRC_IN);
            databaseHelper.insertFavorite(imagePath, fileName, String.valueOf(isSelected), dateTime);
            Toast.makeText(v.getContext(), getResources().getString(R.string.add_to_fav), Toast.LENGTH_SHORT).show();
        } else {
            imageFavIcon.setColorFilter(Color.WHITE, PorterDuff.Mode.SRC_IN);
            databaseHelper.removeFavorite(imagePath);
            // A removal outside "Favourite" mode also rebuilds the pager at the same page; the
            // "Favourite" removal above leaves the pager as it is.
            setupPager(viewPager.getCurrentItem(), true);
            Toast.makeText(v.getContext(), getResources().getString(R.string.remove_add_to_fav), Toast.LENGTH_SHORT).show();
        }

        if (imageAdapter != null) {
            imageAdapter.notifyDataSetChanged();
        }

        if (ClubFavouriteFragment.photoAdapter != null) {
            ClubFavouriteFragment.photoAdapter.notifyDataSetChanged();
        }

        if (ClubViewAllPhotosFragment.sHomeAdapter != null) {
            ClubViewAllPhotosFragment.sHomeAdapter.notifyDataSetChanged();
        }
        if (ClubRecentFragment.recentAdapter != null) {
            ClubRecentFragment.recentAdapter.notifyDataSetChanged();
        }
    }

    /**
     * Builds the item list and adapter for the current "isFrom" source. position applies only with
     * isEdit true, followed by ClubUtil.startLoading; with isEdit false the first page comes from
     * the intent: "pos" for "wp", "Favourite" and albums, the entry whose name equals "path" for
     * "home" and "duplicate". With no items, "wp" goes back, "home" and "duplicate" finish, albums
     * open ClubHomeGallery, and "Favourite" leaves the pager as it was.
     */
    public final void setupPager(int position, boolean isEdit) {

        if (ExceptionLogger.isExtraEqual(this, "isFrom", "wp")) {
            // The static status list itself is assigned, not a copy, so changes made to it
            // elsewhere show up on the next rebuild.
            pathList = ClubWhatsAppStatus.statusFiles;
            if (pathList != null && !(pathList.isEmpty())) {
                imageAdapter = new ClubImageVideoViewAdapter(getSupportFragmentManager(), pathList, itemCache);
                viewPager.setPageTransformer(true, new ClubFadePageTransformer());
                viewPager.setAdapter(imageAdapter);
                Log.e("TAG", "onUpdate:111... "+isEdit );
                if (isEdit) {
                    try {
                        // An IndexOutOfBoundsException from positioning is only logged, and
                        // loading still starts.
                        viewPager.setCurrentItem(position, true);
                    } catch (IndexOutOfBoundsException e) {
                        Log.e("TAG@@@", "IndexOutOfBoundsException : "+e.getMessage() );
                    }
                    ClubUtil.startLoading();
                } else {
                    viewPager.setCurrentItem(getIntent().getIntExtra("pos", defaultIndex), true);
                }

            } else {
                onBackPressed();
            }
        } else if (ExceptionLogger.isExtraEqual(this, "isFrom", "Favourite")) {
            // Reloaded from the database on each call, so a removed favourite disappears from the
            // pager on the next rebuild.
            pathList = databaseHelper.getFavorites();
            if (!pathList.isEmpty()) {
                imageAdapter = new ClubImageVideoViewAdapter(getSupportFragmentManager(), pathList, itemCache);
                viewPager.setPageTransformer(true, new ClubFadePageTransformer());
                viewPager.setAdapter(imageAdapter);
                Log.e("TAG", "onUpdate:222... "+isEdit );
                if (isEdit) {
                    try {
                        viewPager.setCurrentItem(position, true);
                    } catch (IndexOutOfBoundsException e) {
                        Log.d("TAG@@@", "onUpdate: ");
                    }
                    ClubUtil.startLoading();

                } else {
                    viewPager.setCurrentItem(getIntent().getIntExtra("pos", defaultIndex), true);
                }
            }
        } else if (ExceptionLogger.isExtraEqual(this, "isFrom", "home")) {
            if (ClubUtil.selectedImages != null && !ClubUtil.selectedImages.isEmpty()) {
                // A fresh copy of the shared selection on each call, so later edits to
                // ClubUtil.selectedImages do not change the pager's list until the next rebuild.
                homeImages = new ArrayList(ClubUtil.selectedImages);
                imageAdapter = new ClubImageVideoViewAdapter(getSupportFragmentManager(), itemCache, homeImages);
                viewPager.setPageTransformer(false, new ClubFadePageTransformer());
                viewPager.setAdapter(imageAdapter);
                viewPager.setOffscreenPageLimit(0);
                if (!isEdit) {
                    int pos = 0;
                    // Finds the first entry whose name equals the "path" extra; without a match
                    // the pager opens at index 0.
                    for (int i = 0; i < homeImages.size(); i++) {
                        if (Objects.equals(getIntent().getStringExtra("path"), ((ClubAllImage) homeImages.get(i)).name)) {
                            pos = i;
                            break;
                        }
                    }

                    viewPager.setCurrentItem(pos, true);
                }
                else {
                    try {
                        viewPager.setCurrentItem(position, true);
                    } catch (IndexOutOfBoundsException e) {
                        Log.e("TAG@@@", "IndexOutOfBoundsException : "+e.getMessage() );
                    }
                    ClubUtil.startLoading();


                }
            } else {
                finish();
            }
        } else if (ExceptionLogger.isExtraEqual(this, "isFrom", "duplicate")) {
            if (ClubUtil.duplicateImages != null && !ClubUtil.duplicateImages.isEmpty()) {
                // Copied the same way as the "home" list, and the start page is looked up the same
                // way below.
                duplicateImages = new ArrayList(ClubUtil.duplicateImages);
                imageAdapter = new ClubImageVideoViewAdapter(getSupportFragmentManager(), itemCache, duplicateImages);
                viewPager.setPageTransformer(false, new ClubFadePageTransformer());
                viewPager.setAdapter(imageAdapter);
                viewPager.setOffscreenPageLimit(0);
                if (!isEdit) {
                    int pos = 0;
                    for (int i = 0; i < duplicateImages.size(); i++) {
                        if (Objects.equals(getIntent().getStringExtra("path"), ((ClubAllImage) duplicateImages.get(i)).name)) {
                            pos = i;
                            break;
                        }
                    }

                    viewPager.setCurrentItem(pos, true);
                }
                else {
                    try {
                        viewPager.setCurrentItem(position, true);
                    } catch (IndexOutOfBoundsException e) {
                        Log.e("TAG@@@", "IndexOutOfBoundsException : "+e.getMessage() );
                    }
                    ClubUtil.startLoading();

                }
            } else {
                finish();
            }
        } else {
            // The album index comes from the "list" extra and defaults to 0.
            int position1 = getIntent().getIntExtra("list", defaultIndex);
            TextHelper.logDebugInt("onUpdate: ", position1, "TAG");
            // Only the first call loads the album; later rebuilds reuse imagePaths with the items
            // already removed from it.
            if (imagePaths == null) {

                try{
                    // Copied from the album held in ClubUtil.folders, so removals from imagePaths
                    // leave that album list as it is.
                    imagePaths = new ArrayList(ClubUtil.folders.get(position1).getAll_imgpath());
                    SimpleDateFormat dateFormat = new SimpleDateFormat("dd MMMM yyyy", Locale.getDefault());

                    // The list is sorted with DateComparator2, given a "dd MMMM yyyy" formatter,
                    // once for each path that contains "ClubGallery"; with no such path it keeps
                    // the album's order.
                    for (int i = 0; i < imagePaths.size(); i++) {
                        if (((ClubPath) imagePaths.get(i)).path.contains("ClubGallery"))
                            Collections.sort(imagePaths, new DateComparator2(dateFormat, 0));
                    }

                    // The path remembered by ClubViewAlbumActivity is moved to index 0: with 4
                    // items and the match at index 2, the old positions end up in the order 2, 0,
                    // 1, 3.
                    String savedImagePath = ClubViewAlbumActivity.savedImagePath;
                    if (savedImagePath != null && !savedImagePath.isEmpty()){
                        for (int i = 0; i < imagePaths.size(); i++) {
                            // Check if the current item matches the savedImagePath
                            if (((ClubPath) imagePaths.get(i)).path.equals(ClubViewAlbumActivity.savedImagePath)) {
                                // Move this item to the top of the list
                                ClubPath savedItem = (ClubPath) imagePaths.remove(i); // Remove from current position
                                imagePaths.add(0, savedItem);
                                // Add to the top of the list
                                break; // Exit the loop once the item has been found and moved
                            }
                        }
                    }
                    }
                    catch (IndexOutOfBoundsException | NumberFormatException | NullPointerException e) {
                    // A bad album index or a missing list leaves imagePaths empty, which sends the
                    // user to the albums screen below.
                    Log.e("TAG@@@", "IndexOutOfBoundsException : "+e.getMessage() );
                    imagePaths = new ArrayList();
                }
            }

            // The per-item log runs on every rebuild, once for each path.
            if (!imagePaths.isEmpty()) {

                for (int i = 0; i < imagePaths.size(); i++) {
                    Log.e("TAG", "getItem:stringArrayList.... "+((ClubPath) imagePaths.get(i)).path+" album:.."+position1);
                }

                imageAdapter = new ClubImageVideoViewAdapter(getSupportFragmentManager(), imagePaths, itemCache);
                viewPager.setPageTransformer(true, new ClubFadePageTransformer());
                viewPager.setAdapter(imageAdapter);
                viewPager.setOffscreenPageLimit(0);
                if (isEdit) {
                    try {
                        viewPager.setCurrentItem(position, true);
                    } catch (IndexOutOfBoundsException e) {
                        Log.e("TAG@@@", "IndexOutOfBoundsException : "+e.getMessage() );
                    }
                    ClubUtil.startLoading();
                } else {
                    Log.e("TAG", "onUpdate:333... " );
                    viewPager.setCurrentItem(getIntent().getIntExtra("pos", defaultIndex), true);
                }

            } else {
                // With no images, ClubHomeGallery is opened on its "albums" fragment; this
                // activity itself is not finished here.
                Intent intent = new Intent(ClubPreviewImages.this, ClubHomeGallery.class);
                intent.putExtra("gotofragment", "albums");
                this.startActivity(intent);
            }
        }
    }
}
