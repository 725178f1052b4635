/*
 * Wires ClubImageEditActivity to its inflated layout in one pass. The constructor first writes
 * twenty-two views into the activity's fields, each cast to the type its field needs. It then
 * finds fourteen clickable views and gives each an ImageEditClickListener built from the activity
 * and its own integer; those integers cover 0 to 13, one for each view. Every lookup throws if the
 * id is missing or the class does not match, so the layout must contain every id used here.
 */
package com.brilevia.gallery.activity;

import Gallery.ImageEditClickListener;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;

import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.brilevia.gallery.R;
import com.brilevia.gallery.stickerassets.ClubStickerView;
import com.brilevia.gallery.widget.ClubTouchImageView1;
import com.edmodo.cropper.CropImageView;
import com.google.android.material.tabs.TabLayout;
import com.rtugeek.android.colorseekbar.ColorSeekBar;

public class ClubImageEditActivity_ViewBinding implements Unbinder {
    /**
     * These only hold the click targets; nothing in this class reads them after the constructor.
     */
    public final View fontView;
    public final View closeView;
    public final View okView;
    public final View fullScreenView;
    public final View smallScreenView;
    public final View rotateView;
    public final View flipVerticalView;
    public final View cropView;
    public final View cropDoneView;
    public final View cropBgView;
    public final View refreshView;
    public final View saveView;
    public final View backView;
    public final View cropCancelView;

    /**
     * Runs on the UI thread after inflation, because every lookup searches the given root. All
     * fields are filled before any listener is attached.
     */
    @UiThread
    public ClubImageEditActivity_ViewBinding(ClubImageEditActivity imageEditActivity, View view) {
        // findRequiredViewAsType does in one call what findRequiredView plus castView do below.
        // Either way the quoted description goes into the error when the id is absent or the class
        // does not match.
        imageEditActivity.tabs = Utils.findRequiredViewAsType(view, R.id.tabs, "field 'tabs'", TabLayout.class);
        imageEditActivity.iv_image = Utils.castView(Utils.findRequiredView(view, R.id.iv_image, "field 'iv_image'"), R.id.iv_image, "field 'iv_image'", ClubTouchImageView1.class);
        // The field tabLayout comes from the id tabs_filter, while the field tabs is bound on the
        // line above.
        imageEditActivity.tabLayout = Utils.castView(Utils.findRequiredView(view, R.id.tabs_filter, "field 'tabLayout'"), R.id.tabs_filter, "field 'tabLayout'", TabLayout.class);
        imageEditActivity.rv_style = Utils.castView(Utils.findRequiredView(view, R.id.rv_style, "field 'rv_style'"), R.id.rv_style, "field 'rv_style'", RecyclerView.class);
        // The field and the id differ in case, since viewPager comes from R.id.viewpager.
        imageEditActivity.viewPager = Utils.castView(Utils.findRequiredView(view, R.id.viewpager, "field 'viewPager'"), R.id.viewpager, "field 'viewPager'", ViewPager.class);
        imageEditActivity.et_text = Utils.castView(Utils.findRequiredView(view, R.id.et_text, "field 'et_text'"), R.id.et_text, "field 'et_text'", AppCompatEditText.class);
        imageEditActivity.csb_text_color = Utils.castView(Utils.findRequiredView(view, R.id.csb_text_color, "field 'csb_text_color'"), R.id.csb_text_color, "field 'csb_text_color'", ColorSeekBar.class);
        imageEditActivity.ll_add_text = Utils.castView(Utils.findRequiredView(view, R.id.ll_add_text, "field 'll_add_text'"), R.id.ll_add_text, "field 'll_add_text'", LinearLayout.class);
        imageEditActivity.ll_filter = Utils.castView(Utils.findRequiredView(view, R.id.ll_filter, "field 'll_filter'"), R.id.ll_filter, "field 'll_filter'", LinearLayout.class);
        imageEditActivity.ll_blur = Utils.castView(Utils.findRequiredView(view, R.id.ll_blur, "field 'll_blur'"), R.id.ll_blur, "field 'll_blur'", LinearLayout.class);
        imageEditActivity.ll_tool = Utils.castView(Utils.findRequiredView(view, R.id.ll_tool, "field 'll_tool'"), R.id.ll_tool, "field 'll_tool'", LinearLayout.class);
        imageEditActivity.sticker_view = Utils.castView(Utils.findRequiredView(view, R.id.sticker_view, "field 'sticker_view'"), R.id.sticker_view, "field 'sticker_view'", ClubStickerView.class);
        imageEditActivity.seekBar = Utils.castView(Utils.findRequiredView(view, R.id.seekBar, "field 'seekBar'"), R.id.seekBar, "field 'seekBar'", SeekBar.class);
        imageEditActivity.tv_blur_persenteg = Utils.castView(Utils.findRequiredView(view, R.id.tv_blur_persenteg, "field 'tv_blur_persenteg'"), R.id.tv_blur_persenteg, "field 'tv_blur_persenteg'", AppCompatTextView.class);
        imageEditActivity.ll_crop_view = Utils.castView(Utils.findRequiredView(view, R.id.ll_crop_view, "field 'll_crop_view'"), R.id.ll_crop_view, "field 'll_crop_view'", LinearLayout.class);
        imageEditActivity.action_bar = Utils.castView(Utils.findRequiredView(view, R.id.action_bar, "field 'action_bar'"), R.id.action_bar, "field 'action_bar'", RelativeLayout.class);
        imageEditActivity.rl_cropresize = Utils.castView(Utils.findRequiredView(view, R.id.rl_cropresize, "field 'rl_cropresize'"), R.id.rl_cropresize, "field 'rl_cropresize'", RelativeLayout.class);
        imageEditActivity.iv_cropview = Utils.castView(Utils.findRequiredView(view, R.id.iv_cropview, "field 'iv_cropview'"), R.id.iv_cropview, "field 'iv_cropview'", CropImageView.class);
        imageEditActivity.main_layout = Utils.castView(Utils.findRequiredView(view, R.id.main_layout, "field 'main_layout'"), R.id.main_layout, "field 'main_layout'", LinearLayout.class);
        imageEditActivity.rl_optionview = Utils.castView(Utils.findRequiredView(view, R.id.rl_optionview, "field 'rl_optionview'"), R.id.rl_optionview, "field 'rl_optionview'", LinearLayout.class);
        imageEditActivity.rl_option = Utils.castView(Utils.findRequiredView(view, R.id.rl_option, "field 'rl_option'"), R.id.rl_option, "field 'rl_option'", RelativeLayout.class);
        // adView is bound only as a FrameLayout container.
        imageEditActivity.adView = Utils.castView(Utils.findRequiredView(view, R.id.adView, "field 'adView'"), R.id.adView, "field 'adView'", FrameLayout.class);
        // The quoted method names appear only in error messages, and clicks reach
        // ImageEditClickListener with the integer that follows. The order of the lines does not
        // follow those integers: fontView gets 5 and cropBgView gets 0.
        fontView = Utils.findRequiredView(view, R.id.iv_font, "method 'onClickStyle1'");
        fontView.setOnClickListener(new ImageEditClickListener(imageEditActivity,5));
        closeView = Utils.findRequiredView(view, R.id.iv_close, "method 'onClickClose'");
        closeView.setOnClickListener(new ImageEditClickListener(imageEditActivity,6));
        okView = Utils.findRequiredView(view, R.id.iv_ok, "method 'onClickOk'");
        okView.setOnClickListener(new ImageEditClickListener(imageEditActivity,7));
        fullScreenView = Utils.findRequiredView(view, R.id.iv_fullscreen, "method 'onClickFullScreen'");
        fullScreenView.setOnClickListener(new ImageEditClickListener(imageEditActivity,8));
        smallScreenView = Utils.findRequiredView(view, R.id.iv_smallscreen, "method 'onClickSmallScreen'");
        smallScreenView.setOnClickListener(new ImageEditClickListener(imageEditActivity,9));
        rotateView = Utils.findRequiredView(view, R.id.iv_rotate, "method 'onClickRotateLeft'");
        rotateView.setOnClickListener(new ImageEditClickListener(imageEditActivity,10));
        flipVerticalView = Utils.findRequiredView(view, R.id.iv_flipvertical, "method 'onClickFlipvertical'");
        flipVerticalView.setOnClickListener(new ImageEditClickListener(imageEditActivity,11));
        cropView = Utils.findRequiredView(view, R.id.iv_crop, "method 'onClickCrop'");
        cropView.setOnClickListener(new ImageEditClickListener(imageEditActivity,12));
        cropDoneView = Utils.findRequiredView(view, R.id.tv_crop_done, "method 'onClickCropDone'");
        cropDoneView.setOnClickListener(new ImageEditClickListener(imageEditActivity,13));
        // The numbering restarts here and gives 0 to 4 to the last five views.
        cropBgView = Utils.findRequiredView(view, R.id.tv_crop_bg, "method 'onClickCropBg'");
        cropBgView.setOnClickListener(new ImageEditClickListener(imageEditActivity,0));
        // refreshView is found under R.id.allphotos_share, although its description names
        // onClickRefresh.
        refreshView = Utils.findRequiredView(view, R.id.allphotos_share, "method 'onClickRefresh'");
        refreshView.setOnClickListener(new ImageEditClickListener(imageEditActivity,1));
        saveView = Utils.findRequiredView(view, R.id.action_save, "method 'onClickDone'");
        saveView.setOnClickListener(new ImageEditClickListener(imageEditActivity,2));
        // backView is found under R.id.action_back and described as onClickCancel.
        backView = Utils.findRequiredView(view, R.id.action_back, "method 'onClickCancel'");
        backView.setOnClickListener(new ImageEditClickListener(imageEditActivity,3));
        cropCancelView = Utils.findRequiredView(view, R.id.tv_crop_cancel, "method 'onClickCropCancel'");
        cropCancelView.setOnClickListener(new ImageEditClickListener(imageEditActivity,4));
    }

    /**
     * This is empty, so the activity keeps its bound views and the listeners stay attached.
     */
    @Override
    public void unbind() {
    }
}
