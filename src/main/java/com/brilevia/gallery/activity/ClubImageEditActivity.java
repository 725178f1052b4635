/*
 * Runs the photo editing screen. It loads an image, then lets the user blur it with a seek bar,
 * add text stickers with a chosen font and color, adjust brightness, contrast and saturation,
 * apply preset filters, and rotate, flip or crop it. It saves the sticker view's rendering as a
 * PNG and can share it. The bitmaps pass from one step to the next: applyBlur replaces
 * originalImage, onFilterSelected builds filterBaseImage and finalImage from it, the slider
 * callbacks preview on copies of finalImage, and onFiltersApplied rebuilds finalImage from
 * filterBaseImage with all three stored values. A tab listener routes the selected tab to
 * changeOptionView, which shows one of four option panels.
 */
package com.brilevia.gallery.activity;

import Gallery.AddStickerRunnable;
import Gallery.ActionCallback;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.renderscript.Allocation;
import android.renderscript.Element;
import android.renderscript.RenderScript;
import android.renderscript.ScriptIntrinsicBlur;
import android.text.Layout;
import android.util.Log;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.Toast;
import android.window.OnBackInvokedDispatcher;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.content.FileProvider;
import androidx.core.view.ViewCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.brilevia.gallery.ClubGalleryApplication;
import com.brilevia.gallery.R;
import com.brilevia.gallery.SharedPref;
import com.brilevia.gallery.adapter.ClubTextStyleAdapter;
import com.brilevia.gallery.ads.AdsConstant;
import com.brilevia.gallery.ads.adsModel.Ads;
import com.brilevia.gallery.fragment.ClubEditImageFragment;
import com.brilevia.gallery.fragment.ClubFiltersListFragment;
import com.brilevia.gallery.stickerassets.ClubStickerView;
import com.brilevia.gallery.stickerassets.ClubTextSticker;
import com.brilevia.gallery.utility.ClubUtil;
import com.brilevia.gallery.widget.ClubTouchImageView1;
import com.edmodo.cropper.CropImageView;
import com.google.android.material.tabs.TabLayout;
import com.rtugeek.android.colorseekbar.ColorSeekBar;
import com.zomato.photofilters.imageprocessors.Filter;
import com.zomato.photofilters.imageprocessors.subfilters.BrightnessSubFilter;
import com.zomato.photofilters.imageprocessors.subfilters.ContrastSubFilter;
import com.zomato.photofilters.imageprocessors.subfilters.SaturationSubfilter;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.Locale;
import java.util.Objects;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Serves as the listener for both the filter list fragment and the adjust fragment. Its fields are
 * public, and the helper tasks and listeners receive the activity itself, so state can be read and
 * written from outside this class.
 */
public class ClubImageEditActivity extends AppCompatActivity implements ClubFiltersListFragment.FiltersListFragmentListener, ClubEditImageFragment.EditImageFragmentListener {
    public static final int editMode = 0;

    static {
        // Runs once, when the class is initialised. The photofilters library's
        // Filter.processFilter calls native code from this library, so the library must be loaded
        // before any filter is applied.
        System.loadLibrary("NativeImageProcessor");
    }

    /**
     * Read from the "isPrivate" intent extra. It decides whether onClickRefresh writes under
     * ClubUtil.galleryFolderPath itself or goes through saveEditedImage.
     */
    public boolean isPrivate = false;
    public Dialog loadingDialog;

    public Ads ads;
    /**
     * Absolute path of the PNG from the last successful save. The share intents read it, and it
     * stays empty until a save succeeds.
     */
    public String sharePath = "";
    @BindView(R.id.iv_cropview)
    CropImageView iv_cropview;
    /**
     * Comes from the "imagePath" intent extra. The part of its file name before the first dot
     * becomes the stem of the saved file names.
     */
    public String imagePath;
    @BindView(R.id.ll_add_text)
    LinearLayout ll_add_text;
    @BindView(R.id.tabs)
    TabLayout tabs;
    @BindView(R.id.rl_option)
    RelativeLayout rl_option;
    @BindView(R.id.rv_style)
    RecyclerView rv_style;

    @BindView(R.id.et_text)
    AppCompatEditText et_text;
    @BindView(R.id.sticker_view)
    ClubStickerView sticker_view;

    @BindView(R.id.action_bar)
    RelativeLayout action_bar;

    @BindView(R.id.rl_cropresize)
    RelativeLayout rl_cropresize;

    @BindView(R.id.ll_crop_view)
    LinearLayout ll_crop_view;

    @BindView(R.id.iv_image)
    ClubTouchImageView1 iv_image;


    @BindView(R.id.tabLayout)
    TabLayout tabLayout;
    @BindView(R.id.viewPager)
    ViewPager viewPager;
    @BindView(R.id.ll_filter)
    LinearLayout ll_filter;

    @BindView(R.id.ll_blur)
    LinearLayout ll_blur;

    @BindView(R.id.ll_tool)
    LinearLayout ll_tool;

    @BindView(R.id.seekbar)
    SeekBar seekBar;

    @BindView(R.id.tv_blur_persenteg)
    AppCompatTextView tv_blur_persenteg;

    @BindView(R.id.rl_optionview)
    LinearLayout rl_optionview;

    @BindView(R.id.csb_text_color)
    ColorSeekBar csb_text_color;
    @BindView(R.id.adView)
    FrameLayout adView;

    public ClubFiltersListFragment filtersFragment;

    public ClubEditImageFragment editFragment;

    /**
     * Asset paths handed to ClubTextStyleAdapter. setTextFont loads one of them by its path.
     */
    public final String[] fonts =
            {"fonts/Art Brewery.ttf", "fonts/BLUEFISH BLACK SCRATCHED_Demo.otf",
                    "fonts/ChopinScript.ttf", "fonts/Demo_ConeriaScript.ttf",
                    "fonts/Helvetica-Regular.ttf", "fonts/SouthernAire_Personal_Use_Only.ttf", "fonts/Supermassive Black Hole - TTF.ttf"
            };
    /**
     * Base bitmap for filters. applyBlur replaces it with each result it shows, and onClickCrop
     * does nothing while it is null.
     */
    public Bitmap originalImage;
    public ClubImageEditActivity activity;

    /**
     * Set by setTextFont and given to each new text sticker's paint. Until a font is chosen it is
     * null, and a null typeface makes Paint use its default.
     */
    public Typeface selectedTypeface;
    public int cropWidth;
    public int cropHeight;
    public Bitmap blurSourceImage;
    /**
     * A mutable copy of originalImage, scaled to the size of the displayed bitmap. It is built in
     * onFilterSelected, and onFiltersApplied starts from it.
     */
    public Bitmap filterBaseImage;
    /**
     * Used by et_text and by each new sticker's paint. It starts at 0, which is a fully
     * transparent color, until setTextColor runs.
     */
    public int textColor;

    public final int[] blurProgress = new int[1];

    /**
     * These neutral values mean no change: brightness 0, saturation 1 and contrast 1.
     * onFilterSelected resets them to these values.
     */
    public int brightness = 0;
    public float saturation = 1;
    public float contrast = 1;
    /**
     * Source for the live slider previews. Each preview works on a copy, so this bitmap itself
     * stays as it is between slider moves.
     */
    public Bitmap finalImage;
    @BindView(R.id.main_layout)
    LinearLayout main_layout;

    /**
     * Stores the color and also tints the input field, so the text the user types shows in the
     * color that onClickOk will later give the sticker.
     */
    public static void setTextColor(ClubImageEditActivity imageEditActivity, int color) {
        imageEditActivity.textColor = color;
        imageEditActivity.et_text.setTextColor(color);
    }

    /**
     * Rebuilds the preview from originalImage on every call instead of from the shown bitmap, so
     * choosing one filter after another does not stack them. It clears the adjust controls and the
     * stored values first, so a new filter starts from neutral adjustments. Example: if the view
     * shows a 1080x720 bitmap, originalImage is copied and scaled to 1080x720 before the filter
     * runs.
     */
    @Override
    public void onFilterSelected(Filter filter) {
        try {
            if (editFragment != null) {
                editFragment.resetControls();
            }
            brightness = 0;
            saturation = 1;
            contrast = 1;
            Log.d("onFilterSelected", "Original image: " + (originalImage != null ? "Loaded" : "Not Loaded"));
            // Check if the drawable is a BitmapDrawable
            if (iv_image.getDrawable() instanceof BitmapDrawable) {
                Bitmap bitmap = ((BitmapDrawable) iv_image.getDrawable()).getBitmap();

                // Ensure originalImage is not null
                if (originalImage != null) {
                    // Copy the original image for processing
                    filterBaseImage = originalImage.copy(Bitmap.Config.ARGB_8888, true);

                    // Scale the image to match the bitmap dimensions
                    filterBaseImage = Bitmap.createScaledBitmap(filterBaseImage, bitmap.getWidth(), bitmap.getHeight(), false);

                    // Apply the filter and update the image view
                    iv_image.setImageBitmap(filter.processFilter(filterBaseImage));
                    // processFilter works on the bitmap itself: the adjust sliders start from the filtered picture
                    finalImage = filterBaseImage;
                } else {
                    Log.e("onFilterSelected", "originalImage is null, cannot apply filter.");
                }
            } else {
                Log.e("onFilterSelected", "Drawable is not a BitmapDrawable.");
            }
        } catch (OutOfMemoryError e) {
            // If memory runs out, the filter is skipped, the view keeps its previous bitmap, and a
            // garbage collection is requested.
            Log.e("TAG@@@", "OutOfMemoryError: " + e.getMessage());
            System.gc();
        } catch (Exception e) {
            Log.e("onFilterSelected", "Exception: " + e.getMessage());
        }
    }


    @Override
    public void onBrightnessChanged(int newBrightness) {
        try {
            brightness = newBrightness;
            Filter filter =new Filter();
            filter.addSubFilter(new BrightnessSubFilter(newBrightness));
            iv_image.setImageBitmap(filter.processFilter(finalImage.copy(Bitmap.Config.ARGB_8888, true)));
        } catch (OutOfMemoryError e) {
            Log.e("TAG@@@", "OutOfMemoryError : " + e.getMessage());
        }
    }

    @Override
    public void onFiltersApplied() {
        try {
            Bitmap bitmapCopy = filterBaseImage.copy(Bitmap.Config.ARGB_8888, true);
            Filter filter =new Filter();
            filter.addSubFilter(new BrightnessSubFilter(this.brightness));
            filter.addSubFilter(new ContrastSubFilter(this.contrast));
            filter.addSubFilter(new SaturationSubfilter(this.saturation));
            finalImage = filter.processFilter(bitmapCopy);
        } catch (OutOfMemoryError e) {
            Log.e("TAG@@@", "OutOfMemoryError : " + e.getMessage());
        } catch (NullPointerException e) {
            Log.e("TAG@@@", "OutOfMemoryError : " + e.getMessage());
        }

    }

    @Override
    public void onSaturationChanged(float newSaturation) {
        try {
            saturation = newSaturation;
            if (finalImage == null) {
                Log.e("ClubImageEditActivity", "finalImage is null in onSaturationChanged");
                Toast.makeText(this, getResources().getString(R.string.img_not_loaded_try_again), Toast.LENGTH_SHORT).show();
                return;
            }
            Filter filter = new Filter();
            filter.addSubFilter(new SaturationSubfilter(newSaturation));
            Bitmap bitmapCopy = finalImage.copy(Bitmap.Config.ARGB_8888, true);
            if (bitmapCopy != null) {
                iv_image.setImageBitmap(filter.processFilter(bitmapCopy));
            } else {
                Log.e("ClubImageEditActivity", "bitmapCopy is null after copying finalImage");
            }
        } catch (OutOfMemoryError e) {
            Log.e("ClubImageEditActivity", "OutOfMemoryError in onSaturationChanged: " + e.getMessage());
            Toast.makeText(this, getResources().getString(R.string.not_enough_memory), Toast.LENGTH_SHORT).show();
        } catch (Exception e) {
            Log.e("ClubImageEditActivity", "Exception in onSaturationChanged: " + e.getMessage());
            Toast.makeText(this, getResources().getString(R.string.an_error_occured_apply_changes), Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void onContrastChanged(float newContrast) {
        try {
            contrast = newContrast;
            if (finalImage == null) {
                Log.e("ClubImageEditActivity", "finalImage is null in onContrastChanged");
                Toast.makeText(this, getResources().getString(R.string.img_not_loaded_try_again), Toast.LENGTH_SHORT).show();
                return;
            }
            Filter filter = new Filter();
            filter.addSubFilter(new ContrastSubFilter(newContrast));
            Bitmap bitmapCopy = finalImage.copy(Bitmap.Config.ARGB_8888, true);
            if (bitmapCopy != null) {
                iv_image.setImageBitmap(filter.processFilter(bitmapCopy));
            } else {
                Log.e("ClubImageEditActivity", "bitmapCopy is null after copying finalImage");
            }
        } catch (OutOfMemoryError e) {
            Log.e("ClubImageEditActivity", "OutOfMemoryError in onContrastChanged: " + e.getMessage());
            Toast.makeText(this, getResources().getString(R.string.not_enough_memory), Toast.LENGTH_SHORT).show();
        } catch (Exception e) {
            Log.e("ClubImageEditActivity", "Exception in onContrastChanged: " + e.getMessage());
            Toast.makeText(this, getResources().getString(R.string.an_error_occured_apply_changes), Toast.LENGTH_SHORT).show();
        }
    }


    @Override
    public OnBackInvokedDispatcher getOnBackInvokedDispatcher() {
        return super.getOnBackInvokedDispatcher();
    }

    @Override
    public void onCreate(Bundle bundle) {

        //Change Language
        SharedPref.Companion companion = SharedPref.Companion;
        String languageCode = companion.getInstance().getSelectedLanguage();

        // The stored language code becomes the default locale and the resources' configuration, so
        // getString calls return strings in that language.
        Locale locale = new Locale(languageCode);
        Locale.setDefault(locale);
        Resources resources = getResources();
        Configuration configuration = resources.getConfiguration();
        configuration.setLocale(locale);
        resources.updateConfiguration(configuration, resources.getDisplayMetrics());

        SharedPreferences sharedPreferences = getSharedPreferences("darkmode", MODE_PRIVATE);
        // The default of true means the dark theme is used unless false was stored. The "mode"
        // string is only consulted when dark mode is off.
        boolean isDarkMode = sharedPreferences.getBoolean("isDarkMode", true);

        if (isDarkMode) {
            setTheme(R.style.AppThemeDark);
        } else {
            String theme = sharedPreferences.getString("mode", "light_mode");
            if (theme != null) {
                // A mode string that matches no case calls no setTheme, and the activity keeps the
                // theme it already has.
                switch (theme) {
                    case "system_default_mode":
                        // Masking keeps only the night bits. An undefined night mode falls back to
                        // the dark theme, the same as night mode on.
                        int uiMode = getResources().getConfiguration().uiMode;
                        uiMode &= Configuration.UI_MODE_NIGHT_MASK;
                        switch (uiMode) {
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
                    case "red_dark":
                        setTheme(R.style.AppThemeDarkRed);
                        break;
                }
            }
        }

        super.onCreate(bundle);
        // Passing zero for both animations turns off the transition animation for this screen.
        overridePendingTransition(0, 0);
        setContentView(R.layout.activity_club_image_edit);
        // Binding must come after setContentView. Every @BindView field is null until this line
        // runs.
        ButterKnife.bind(this);

        this.activity = this;
        loadingDialog = new Dialog(activity);
        ClubUtil.showLoadingDialog(loadingDialog, this);


        imagePath = getIntent().getStringExtra("imagePath");
        isPrivate = getIntent().getBooleanExtra("isPrivate", false);
        getIntent().getBooleanExtra("isCloud", false);

        // The order of the tabs gives positions 0 to 3, which changeOptionView handles as the
        // blur, text, adjust and filter panels.
        tabs.addTab(tabs.newTab().setIcon(R.drawable.ic_blur).setText(getResources().getString(R.string.blur)));
        tabs.addTab(tabs.newTab().setIcon(R.drawable.ic_add_text).setText(getResources().getString(R.string.txt)));
        tabs.addTab(tabs.newTab().setIcon(R.drawable.ic_tool).setText(getResources().getString(R.string.adjust)));
        tabs.addTab(tabs.newTab().setIcon(R.drawable.ic_filter).setText(getResources().getString(R.string.filter)));
        // Load the image to edit
        new LoadImageTask(this).execute();
        // A maximum of 25 matches maxBlurRadius in applyBlur, so the progress maps one to one onto
        // the blur radius. Example: progress 10 gives 10 / 25 * 25 = 10.
        seekBar.setMax(25);
        seekBar.setKeyProgressIncrement(1);
        seekBar.setProgress(0);

        // A one-element array, passed to BlurSeekBarListener along with the activity.
        int[] progress = {0};
        tv_blur_persenteg.setText("0%");
        if (blurSourceImage != null) {
            iv_image.setDrawingCacheEnabled(true);
            iv_image.setImageBitmap(blurSourceImage);
        } else {
            Log.e("initBlurEffect", "originalBlurImage is null, cannot apply blur.");
        }
        seekBar.setOnSeekBarChangeListener(new BlurSeekBarListener(this, progress));

        ClubGalleryApplication clubGalleryApplication = (ClubGalleryApplication) getApplication();
        // Copies the application's static database into AdsConstant, where the ad code reads it.
        AdsConstant.adsDatabase = ClubGalleryApplication.database;
        // A single-thread executor runs the code-0 ImageEditTask off the main thread. shutdown
        // lets the queued task finish but accepts no new ones.
        ExecutorService executorService = Executors.newSingleThreadExecutor();
        executorService.execute(new ImageEditTask(this, 0));
        executorService.shutdown();


        rv_style.setLayoutManager(new LinearLayoutManager(activity, LinearLayoutManager.HORIZONTAL, false));

        tabs.addOnTabSelectedListener(new TabSelectListener(this));
        // Color changes from the seek bar go to an ActionCallback built with this activity and
        // code 10.
        csb_text_color.setOnColorChangeListener(new ActionCallback(this,10));

        Log.e("TAG", "onClick:444 ");
        sticker_view.setIconsAndBorderVisible(true, true);
        sticker_view.setLocked(false);
        sticker_view.setConstrained(true);
        sticker_view.setOnStickerOperationListener(new StickerListener(this));
        iv_image.setOnClickListener(new EditClickListener(this));

    }





    /**
     * Blurs a whole bitmap with RenderScript's ScriptIntrinsicBlur, shows the result and stores it
     * in originalImage, so filters chosen later start from the blurred picture. A null bitmap is
     * logged and nothing changes.
     */
    public void applyBlur(int progress, Bitmap bitmap) {
        if (bitmap == null) {
            Log.e("blurEffect", "Bitmap is null, cannot apply blur.");
            return;
        }
        // 25 is the largest radius ScriptIntrinsicBlur accepts.
        float maxBlurRadius = 25f;

        // The float cast is needed: with integer division, any progress below the maximum would
        // give 0. Example: progress 5 with a maximum of 25 gives 0.2 * 25 = 5.0.
        float newBlurRadius = ((float) progress / seekBar.getMax()) * maxBlurRadius;

        // Progress 0 skips RenderScript because ScriptIntrinsicBlur only accepts a radius above 0.
        // The bitmap is shown as is and becomes originalImage, so an earlier blur is undone.
        if (progress == 0) {
            originalImage = bitmap;
            iv_image.setImageBitmap(bitmap);
        } else {
            Context context = activity;
            Bitmap resultBmp = bitmap;
            try {
                // A scale factor of 1 keeps the original size, so the blurred output has the same
                // dimensions as the input.
                Bitmap smallBmp = Bitmap.createScaledBitmap(bitmap, Math.round(bitmap.getWidth() * 1), Math.round(bitmap.getHeight() * 1), true);
                Bitmap blurredBmp = Bitmap.createBitmap(smallBmp);
                RenderScript rs = RenderScript.create(context);

                // U8_4 is four 8-bit channels, which matches the layout of ARGB_8888 bitmaps.
                ScriptIntrinsicBlur mBlurScript = ScriptIntrinsicBlur.create(rs, Element.U8_4(rs));
                Allocation allIn = Allocation.createFromBitmap(rs, smallBmp);
                Allocation allOut = Allocation.createFromBitmap(rs, blurredBmp);

                mBlurScript.setRadius(newBlurRadius);
                mBlurScript.setInput(allIn);
                mBlurScript.forEach(allOut);

                // Copies the script's output from the allocation back into blurredBmp.
                allOut.copyTo(blurredBmp);
                // The allocations, the script and the RenderScript context are made fresh on each
                // call and released here.
                allIn.destroy();
                allOut.destroy();
                mBlurScript.destroy();
                rs.destroy();
                resultBmp = blurredBmp;
            } catch (OutOfMemoryError e) {
                // Keep the unblurred bitmap
            }

            originalImage = resultBmp;
            if (resultBmp != null) {
                iv_image.setImageBitmap(resultBmp);
                Log.e("IMAGE BLUR: ", originalImage + " ----  ");
            } else {
                Log.e("blurEffect", "Failed to apply blur, resultBmp is null.");
            }
        }
    }


    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
    }


    @OnClick(R.id.btn_close)
    public void onClickClose() {

        ll_add_text.setVisibility(View.GONE);
        Log.e("TAG", "onClickClose: " + sticker_view.getShowIcons());
        if (sticker_view.getShowIcons() && sticker_view.getShowBorder()) {
            sticker_view.setIconsAndBorderVisible(false, false);
        }
    }

    @OnClick(R.id.btn_done)
    public void onClickDone() {
        new SaveImageTask(this).execute();
    }

    @OnClick(R.id.btn_refresh)
    public void onClickRefresh() {
        if (isPrivate) {
            File outputDir = new File(ClubUtil.galleryFolderPath);
            if (!outputDir.exists()) {
                outputDir.mkdirs();
            }
            ClubStickerView clubStickerView = sticker_view;
            clubStickerView.setLocked(true);
            File sourceFile = new File(this.imagePath);
            // The split is on a literal dot, and the stem is the name before the first dot.
            // Example: "trip.day1.jpg" gives "trip", so the output is "trip_edit.png", then
            // "trip_edit(1).png" if that name is taken.
            String[] nameParts = sourceFile.getName().split("\\.");
            File outputFile = new File(outputDir, nameParts[0] + "_edit.png");
            int i = 0;
            // Find a file name that is not taken yet
            while (outputFile.exists()) {
                i++;
                outputFile = new File(outputDir, nameParts[0] + "_edit(" + i + ").png");
            }
            try {
                if (!outputFile.exists()) {
                    outputFile.createNewFile();
                }
                try (FileOutputStream fileOutputStream = new FileOutputStream(outputFile)) {
                ClubStickerView clubStickerView2 = sticker_view;
                clubStickerView2.setDrawingCacheEnabled(true);
                clubStickerView2.buildDrawingCache();
                Bitmap drawingCache = clubStickerView2.getDrawingCache();
                Bitmap scaledBitmap = Bitmap.createScaledBitmap(drawingCache, drawingCache.getWidth(), drawingCache.getWidth(), true);
                Canvas canvas = new Canvas(scaledBitmap);
                clubStickerView.draw(canvas);
                // The drawing cache is what gets written. PNG is lossless, so the quality value of
                // 100 has no effect.
                drawingCache.compress(Bitmap.CompressFormat.PNG, 100, fileOutputStream);
                fileOutputStream.close();
                }

                sharePath = outputFile.getAbsolutePath();
            } catch (IOException | NullPointerException e) {
                Log.e("TAG@@@", "IOException : " + e.getMessage());
                // Returning here skips the share. The finally block still sends the scanner
                // broadcast for the file that was created.
                return;
            } finally {
                // Asks the media scanner to index the file, so the image appears in other gallery
                // apps.
                Intent intent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
                intent.setData(Uri.fromFile(outputFile));
                sendBroadcast(intent);
            }

            Intent shareIntent = new Intent(Intent.ACTION_SEND);
            shareIntent.setType("image/*");
            shareIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);

            File imageFile = new File(sharePath);
            // The authority must match the FileProvider declared in the manifest. The content Uri
            // with the read grant lets the receiving app open the file.
            Uri imageUri = FileProvider.getUriForFile(activity, "com.brilevia.gallery.provider", imageFile);

            shareIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            shareIntent.putExtra(Intent.EXTRA_STREAM, imageUri);
            startActivity(Intent.createChooser(shareIntent, "Share Images"));
            return;
        }
        sticker_view.setLocked(true);
        if (saveEditedImage()) {
            Intent shareIntent = new Intent(Intent.ACTION_SEND);
            shareIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            shareIntent.setType("image/*");
            File imageFile = new File(sharePath);
            Uri imageUri = FileProvider.getUriForFile(activity, "com.brilevia.gallery.provider", imageFile);
            shareIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            shareIntent.putExtra(Intent.EXTRA_STREAM, imageUri);
            startActivity(Intent.createChooser(shareIntent, "Share Images"));
        } else {
            // When the save fails, the sticker view goes back to the unlocked state set in
            // onCreate.
            sticker_view.setLocked(false);
        }


    }

    @OnClick(R.id.btn_rotate_left)
    public void onClickRotateLeft() {
        Log.e("11111111", "======>>>");
        try {
            new ImageProcessTask(this, 3).execute();
        } catch (Exception e) {
            Log.e("TAG@@@", "Exception iv_rotate: " + e.getMessage());
        }
    }

    @OnClick(R.id.btn_flip_vertical)
    public void onClickFlipvertical() {
        // Runs ImageProcessTask with code 1.
        new ImageProcessTask(this, 1).execute();
    }

    @OnClick(R.id.btn_crop)
    public void onClickCrop() {

        if (originalImage == null) {
            return;
        }
        main_layout.post(new ImageEditTask(this, 3));

    }

    @OnClick(R.id.btnFullScreen)
    public void onClickFullScreen() {
        iv_image.setZoom(2);
    }

    @OnClick(R.id.btnSmallScreen)
    public void onClickSmallScreen() {
        iv_image.currentScale = 1;
        iv_image.updateImageMatrix();
    }

    @OnClick(R.id.cancelbtn)
    public void onClickCancel() {
        if (ll_add_text.isShown()) {
            ll_add_text.setVisibility(View.GONE);
        } else if (ll_tool.isShown()) {
            ll_tool.setVisibility(View.GONE);
        } else if (ll_filter.isShown()) {
            ll_filter.setVisibility(View.GONE);
        } else if (ll_blur.isShown()) {
            ll_blur.setVisibility(View.GONE);
        } else {
            getOnBackPressedDispatcher().onBackPressed();

        }
    }

    @OnClick(R.id.bttn_blur)
    public void onClickCropBg() {

        new Thread(new ImageEditTask(this, 2)).start();

    }

    @OnClick(R.id.btn_style_1)
    public void onClickStyle1() {

        if (rv_style.isShown()) {
            rv_style.setVisibility(View.GONE);
        } else {
            rv_style.setVisibility(View.VISIBLE);
            ClubTextStyleAdapter clubTextStyleAdapter = new ClubTextStyleAdapter();
            clubTextStyleAdapter.context = activity;
            clubTextStyleAdapter.fonts = fonts;
            rv_style.setAdapter(clubTextStyleAdapter);
        }
    }


    @OnClick(R.id.crop_cancel_button)
    public void onClickCropCancel() {
        action_bar.setVisibility(View.VISIBLE);
        ll_crop_view.setVisibility(View.GONE);

    }

    @OnClick(R.id.crop_crop_btn)
    public void onClickCropDone() {
        // Runs the code-1 ImageEditTask on a new background thread.
        Thread thread = new Thread(new ImageEditTask(this, 1));
        thread.start();

    }

    public void hideKeyboard() {
        // When no view has focus, requireNonNull throws. The exception is logged and the keyboard
        // is left as it is.
        try {
            InputMethodManager inputMethodManager = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
            inputMethodManager.hideSoftInputFromWindow(Objects.requireNonNull(getCurrentFocus()).getWindowToken(), 0);
        } catch (Exception e) {
            Log.e("TAG@@@", "Exception : " + e.getMessage());
        }
    }

    @OnClick(R.id.add_text_button)
    public void onClickOk() {
        try {
            if (!Objects.requireNonNull(et_text.getText()).toString().isEmpty()) {
                ClubTextSticker clubTextSticker = new ClubTextSticker(this.activity);
                Paint sharePaint = clubTextSticker.textPaint;
                clubTextSticker.text = et_text.getText().toString();
                sharePaint.setColor(textColor);
                sharePaint.setTypeface(selectedTypeface);
                clubTextSticker.alignment = Layout.Alignment.ALIGN_CENTER;
                clubTextSticker.textSize = 14.0f * clubTextSticker.context.getResources().getDisplayMetrics().scaledDensity;
                clubTextSticker.resizeText();

                ClubStickerView clubStickerView = this.sticker_view;
                if (clubStickerView != null) {
                    // A view is not laid out before its first layout pass. In that case the add is
                    // posted, so it runs later on the UI thread.
                    if (ViewCompat.isLaidOut(clubStickerView)) {
                        clubStickerView.addSticker(clubTextSticker, 200, 200);
                    } else {
                        clubStickerView.post(new AddStickerRunnable(clubStickerView, clubTextSticker));
                    }
                }
                et_text.setText("");
                hideKeyboard();
            } else {
                Toast.makeText(activity, getResources().getString(R.string.please_enter_text), Toast.LENGTH_SHORT).show();
            }
        } catch (Exception e) {
            Log.e("TAG@@@", "Exception : " + e.getMessage());
        }
    }

    public void setTextFont(String fontPath) {
        // The typeface is loaded from the assets on every call, with no caching. An asset path
        // that cannot be loaded throws, and the caller does not catch it here.
        Typeface typeface = Typeface.createFromAsset(getAssets(), fontPath);
        selectedTypeface = typeface;
        et_text.setTypeface(typeface);
    }

    /**
     * Writes the sticker view's drawing cache as a PNG under ClubUtil.galleryFolder, using the
     * same naming as onClickRefresh. It returns true and sets sharePath after a successful write,
     * and false on an IOException or NullPointerException. The scanner broadcast runs in both
     * cases.
     */
    public boolean saveEditedImage() {

        File outputDir = new File(ClubUtil.galleryFolder);
        if (!outputDir.exists()) {
            outputDir.mkdirs();
        }
        String[] nameParts = new File(imagePath).getName().split("\\.");
        File outputFile = new File(outputDir, nameParts[0] + "_edit.png");
        int i = 0;
        // Find a file name that is not taken yet
        while (outputFile.exists()) {
            i++;
            outputFile = new File(outputDir, nameParts[0] + "_edit(" + i + ").png");
        }
        try {
            if (!outputFile.exists()) {
                outputFile.createNewFile();
            }
            try (FileOutputStream fileOutputStream = new FileOutputStream(outputFile)) {
            ClubStickerView clubStickerView = sticker_view;
            clubStickerView.setDrawingCacheEnabled(true);
            clubStickerView.buildDrawingCache();
            Bitmap drawingCache = clubStickerView.getDrawingCache();
            Bitmap scaledBitmap = Bitmap.createScaledBitmap(drawingCache, drawingCache.getWidth(), drawingCache.getWidth(), true);
            Canvas canvas = new Canvas(scaledBitmap);
            clubStickerView.draw(canvas);
            drawingCache.compress(Bitmap.CompressFormat.PNG, 100, fileOutputStream);
            fileOutputStream.close();
            }
            sharePath = outputFile.getAbsolutePath();
            return true;
        } catch (IOException | NullPointerException e) {
            Log.e("TAG@@@", "NullPointerException : " + e.getMessage());
            return false;
        } finally {
            Intent intent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
            intent.setData(Uri.fromFile(outputFile));
            sendBroadcast(intent);
        }
    }


    /**
     * Shows the panel for the tab position: 0 blur, 2 adjust tools, 3 filters. Position 1 toggles
     * the text panel, so selecting it again hides the panel, and the typed text is cleared either
     * way. Any other index changes nothing. textPanelShown is used only in the log line.
     */
    public void changeOptionView(int tabIndex) {
        boolean textPanelShown = false;
        if (tabIndex == 0) {
            ll_add_text.setVisibility(View.GONE);
            ll_tool.setVisibility(View.GONE);
            ll_filter.setVisibility(View.GONE);
            ll_blur.setVisibility(View.VISIBLE);
        } else if (tabIndex == 1) {
            ll_filter.setVisibility(View.GONE);
            ll_blur.setVisibility(View.GONE);
            ll_tool.setVisibility(View.GONE);
            if (ll_add_text.getVisibility() == View.VISIBLE) {
                ll_add_text.setVisibility(View.GONE);
                et_text.setText("");
            } else {
                ll_add_text.setVisibility(View.VISIBLE);
                et_text.setText("");
                textPanelShown = true;
            }
            Log.d("TAG@@@", "changeOptionView: " + textPanelShown);
        } else if (tabIndex == 2) {
            ll_add_text.setVisibility(View.GONE);
            ll_blur.setVisibility(View.GONE);
            ll_filter.setVisibility(View.GONE);
            ll_tool.setVisibility(View.VISIBLE);
        } else if (tabIndex == 3) {
            ll_add_text.setVisibility(View.GONE);
            ll_blur.setVisibility(View.GONE);
            ll_tool.setVisibility(View.GONE);
            ll_filter.setVisibility(View.VISIBLE);
        }
    }

}
