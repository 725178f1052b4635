/*
 * Shows recycle bin items full screen in a ViewPager, backed by the static
 * ClubRecycleBinFragment.trashItems list. loadPagerAt refills that list from
 * ClubDatabaseHelper.getTrash every time it rebuilds the pager adapter, and it closes the screen
 * once the list is empty. onCreate applies the saved locale and theme and pads the action bar and
 * footer for the system bars. It then opens the pager at the index given by the pos extra. The
 * trash, back and restore buttons are wired by the companion _ViewBinding class through
 * ButterKnife.bind. Deleting asks for confirmation in a dialog, and restoring drops the trash
 * record before handing the file to ClubRestoreSync on a delayed dispatch.
 */
package com.brilevia.gallery.activity;

import Gallery.DispatchTask;
import Gallery.PageTransformerFactory;
import Gallery.SystemUiVisibilityListener;

import android.app.Dialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Display;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.brilevia.gallery.R;
import com.brilevia.gallery.SharedPref;
import com.brilevia.gallery.adapter.ClubReclPreviewViewAdapter;
import com.brilevia.gallery.async.ClubRestoreSync;
import com.brilevia.gallery.fragment.ClubRecycleBinFragment;
import com.brilevia.gallery.model.ClubPath;
import com.brilevia.gallery.utility.ClubDatabaseHelper;
import com.brilevia.gallery.utility.ClubFadePageTransformer;
import com.brilevia.gallery.utility.ClubUtil;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Locale;
import java.util.concurrent.ArrayBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

public class ClubPreviewImagesRecycleBin extends AppCompatActivity {
    /**
     * Zero, used as the left, right and bottom padding of the action bar in onCreate.
     */
    public static final int NO_FLAGS = 0;
    @BindView(R.id.action_bar)
    public RelativeLayout action_bar;

    /**
     * The same map instance is passed to every pager adapter that loadPagerAt creates, so its
     * contents outlive each adapter rebuild.
     */
    public final HashMap adapterCache = new HashMap<>();
    /**
     * Absolute path of the .recycle_bin folder under the app's external files directory, set in
     * onCreate.
     */
    public String recycleBinPath;
    public ClubDatabaseHelper databaseHelper;

    @BindView(R.id.layout_footer)
    public LinearLayout layout_footer;
    @BindView(R.id.vp_photos)
    ViewPager viewPager;

    // Reloads the pager after a confirmed delete, wrapping to the first item at the end of the list
    public static void onDeleteConfirmed(ClubPreviewImagesRecycleBin bin, Dialog dialog) {
        dialog.dismiss();
        // The check uses the list as it stood before the reload. For example, with 5 items and
        // current item 4 the pager restarts at 0 and an end-of-list toast appears. With current
        // item 2 it reloads at index 2. Either way isStart is true, so ClubUtil.startLoading runs.
        if (ClubRecycleBinFragment.trashItems.size() - 1 == bin.viewPager.getCurrentItem()) {
            bin.loadPagerAt(0, true);
            Toast.makeText(bin, bin.getResources().getString(R.string.end_list), Toast.LENGTH_SHORT).show();
        } else {
            bin.loadPagerAt(bin.viewPager.getCurrentItem(), true);
        }
    }

    @OnClick({R.id.action_back_img})
    public void onBack() {
        onBackPressed();
    }

    @OnClick({R.id.action_trash})
    public void onDelete() {
        // No dialog is built while the activity is finishing, so none is shown over a screen that
        // is closing.
        if (!isFinishing()) {
            String textMessage = "Are you sure Permanently delete item?";
            final Dialog dialog = new Dialog(this);
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            dialog.setContentView(R.layout.dialog_club_delete);
            dialog.getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            // Neither an outside touch nor the back key dismisses the dialog, so the user has to
            // answer with one of its two buttons.
            dialog.setCanceledOnTouchOutside(false);
            dialog.setCancelable(false);
            dialog.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE);
            ((AppCompatTextView) dialog.findViewById(R.id.dialog_title)).setText(textMessage);
            // The shared listener class learns which button it serves from the int code: 0 for no,
            // 1 for yes.
            dialog.findViewById(R.id.action_no).setOnClickListener(new RecycleBinDialogClickListener(this, dialog, 0));
            dialog.findViewById(R.id.action_yes).setOnClickListener(new RecycleBinDialogClickListener(this, dialog, 1));
            ((WindowManager) this.getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay().getMetrics(new DisplayMetrics());
            // Width matches the screen and height wraps the content. This is set after
            // setContentView and before show so the window has its final size when it appears.
            dialog.getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
            dialog.show();
        }
    }

    @OnClick({R.id.restore})
    public void onRestore() {
        // Both path and thumbnail come from the page currently shown in the pager. The trash
        // record is deleted by its thumbnail before the restore task is even scheduled, and that
        // result is only logged.
        final Dialog dialog = new Dialog(this);
        ClubUtil.showLoadingDialog(dialog, this);
        String photoSource = ClubRecycleBinFragment.trashItems.get(viewPager.getCurrentItem()).path;
        String thumbnailSource = ClubRecycleBinFragment.trashItems.get(viewPager.getCurrentItem()).thumbnail;
        ArrayList<String> photoSources = new ArrayList<>();
        final String fileName = new File(photoSource).getName();
        Log.e("restore_selected", "" + databaseHelper.deleteTrash(thumbnailSource));
        photoSources.add(photoSource);
        // The Handler is created on the UI thread, so the DispatchTask runs there after a
        // one-second delay. It is given the restore task and a fixed pool of three threads whose
        // queue holds up to 15 waiting tasks.
        android.os.Handler handler = new Handler();
        // RecycleBinUpdateListener receives the restored file's name and the loading dialog shown
        // above.
        ClubRestoreSync cloudTask = new ClubRestoreSync(this, new RecycleBinUpdateListener(this,
                fileName, dialog), photoSources);
        final ThreadPoolExecutor threadPoolExecutor = new ThreadPoolExecutor(3, 3, 0,
                TimeUnit.MILLISECONDS, new ArrayBlockingQueue<>(15));
        handler.postDelayed(new DispatchTask(7, this,
                cloudTask, threadPoolExecutor), 1000);
    }

    /**
     * Tries up to three ways and stops as soon as the file no longer exists: a plain delete, then
     * a delete through the canonical path with symlinks resolved, then Context.deleteFile with the
     * bare name. That last step only reaches files in the app's private files directory. If the
     * canonical path cannot be resolved, an IOException is logged and no further attempt is made.
     */
    public final void deleteFileAt(String path) {
        try {
            File file = new File(path);
            file.delete();
            if (file.exists()) {
                file.getCanonicalFile().delete();
                if (file.exists()) getApplicationContext().deleteFile(file.getName());
            }
        } catch (IOException e) {
            Log.e("TAG@@@", "IOException : " + e.getMessage());
        }
    }


    /**
     * The trash is re-read from the database on every call, replacing the shared static list, so
     * the pager always matches the stored records. An empty result finishes the activity instead
     * of showing an empty pager. Otherwise a new adapter is built and the pager jumps to position,
     * which ViewPager clamps to the last page if it is past the end. Only an isStart of true calls
     * ClubUtil.startLoading.
     */
    public final void loadPagerAt(int position, boolean isStart) {
        ClubRecycleBinFragment.trashItems = databaseHelper.getTrash();
        if (ClubRecycleBinFragment.trashItems.isEmpty()) {
            finish();
        } else {
            ClubReclPreviewViewAdapter pagerAdapter = new ClubReclPreviewViewAdapter(getSupportFragmentManager(),
                    ClubRecycleBinFragment.trashItems, adapterCache, new PageTransformerFactory());
            viewPager.setAdapter(pagerAdapter);
            viewPager.setOffscreenPageLimit(0);
            viewPager.setCurrentItem(position);
            if (isStart) ClubUtil.startLoading();
        }
    }


    @Override
    public final void onDestroy() {
        super.onDestroy();
    }


    @Override
    public final void onCreate(Bundle savedInstans) {
        // The saved language string becomes the default locale and is pushed into the resource
        // configuration before the theme and layout are applied, so strings loaded afterwards come
        // from that locale.
        String myPref = SharedPref.Companion.getInstance().getSelectedLanguage();
        Locale locale = new Locale(myPref);
        Locale.setDefault(locale);
        Resources resources = getResources();
        Configuration config = resources.getConfiguration();
        config.setLocale(locale);
        resources.updateConfiguration(config, resources.getDisplayMetrics());
        // Same theme choice as the language screen: a missing isDarkMode means dark, otherwise the
        // mode string picks the style. It must run before super.onCreate.
        SharedPreferences sharedpreferences = getSharedPreferences("darkmode", Context.MODE_PRIVATE);
        boolean isDarkMode = sharedpreferences.getBoolean("isDarkMode", true);
        if (isDarkMode) {
            setTheme(R.style.AppThemeDark);
        } else {
            String theme_mode = sharedpreferences.getString("mode", "light_mode");
            if (theme_mode != null) {
                switch (theme_mode) {
                    case "system_default_mode":
                        int currentNightMode = getResources().getConfiguration().uiMode & Configuration.UI_MODE_NIGHT_MASK;
                        switch (currentNightMode) {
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
                    default:
                        break;
                }
            }
        }
        super.onCreate(savedInstans);
        // Passing 0 for both animations removes the window transition when this screen opens.
        overridePendingTransition(0, 0);
        getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
        final View decorView = getWindow().getDecorView();
        decorView.setOnSystemUiVisibilityChangeListener(new SystemUiVisibilityListener(decorView, 1));
        // FLAG_LAYOUT_NO_LIMITS lets the window extend under the status and navigation bars. That
        // is why the action bar gets top padding and the footer may get bottom padding below.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS, WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS);
        setContentView(R.layout.activity_club_preview_recycle_bin);
        ButterKnife.bind(this);
        databaseHelper = new ClubDatabaseHelper(this);
        View actionBar = action_bar;
        // status_bar_height is looked up among the platform's own dimensions. If the identifier is
        // not found it comes back as 0, and the top padding falls back to 0.
        int resourceId = getResources().getIdentifier("status_bar_height", "dimen", "android");

        int statusBarHeight = resourceId > 0 ? getResources().getDimensionPixelSize(resourceId) : 0;
        actionBar.setPadding(NO_FLAGS, statusBarHeight, NO_FLAGS, NO_FLAGS);
        // isBiggest is true when the real display, which includes system bars, is wider or taller
        // than the area given to the app, meaning a bar takes space. For example, real 1080x2340
        // against usable 1080x2214 gives true, and equal sizes give false.
        final boolean isBiggest;
        Display display = ((WindowManager) this.getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay();
        DisplayMetrics dm = new DisplayMetrics();
        display.getRealMetrics(dm);
        int h = dm.heightPixels;
        int rw = dm.widthPixels;
        DisplayMetrics dMetrics = new DisplayMetrics();
        display.getMetrics(dMetrics);
        int heightPixels = dMetrics.heightPixels;
        int widthPixels = dMetrics.widthPixels;
        if (rw <= widthPixels) {
            isBiggest = (heightPixels >= h) ? false : true;
        } else {
            isBiggest = true;
        }
        if (isBiggest) {
            View buttonNavigator = layout_footer;
            // The footer's bottom padding is the real height minus the usable height. For example,
            // 2340 - 2214 = 126 px. If the real height is not larger, as when the bar sits at the
            // side, the padding is 0.
            DisplayMetrics dMetrics1 = new DisplayMetrics();
            this.getWindowManager().getDefaultDisplay().getMetrics(dMetrics1);
            heightPixels = dMetrics1.heightPixels;
            getWindowManager().getDefaultDisplay().getRealMetrics(dMetrics1);
            int touchBarHeight = dMetrics1.heightPixels;
            touchBarHeight = (touchBarHeight > heightPixels) ? touchBarHeight - heightPixels : 0;
            buttonNavigator.setPadding(0, 0, 0, touchBarHeight);
        }
        recycleBinPath = new File(getExternalFilesDir(null), ".recycle_bin").getAbsolutePath();
        // The pos extra picks the starting page, defaulting to the first. isStart false means the
        // first load does not call ClubUtil.startLoading.
        loadPagerAt(this.getIntent().getIntExtra("pos", 0), false);
        // Passing true asks ViewPager to draw pages from last to first while the fade transformer
        // runs.
        viewPager.setPageTransformer(true, new ClubFadePageTransformer());
    }
}
