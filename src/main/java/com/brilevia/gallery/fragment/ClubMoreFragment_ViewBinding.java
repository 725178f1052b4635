/*
 * Connects ClubMoreFragment to its inflated layout. ButterKnife.bind finds this class from the
 * fragment's class name and calls the constructor, which looks up each required view, stores four
 * of them in the fragment's package-visible fields and gives fourteen menu rows a
 * MoreMenuClickListener built from the fragment and a number. unbind reverses this once, clearing
 * the fragment's fields and the row listeners.
 */
package com.brilevia.gallery.fragment;

import Gallery.MoreMenuClickListener;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.SwitchCompat;
import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.brilevia.gallery.R;

public class ClubMoreFragment_ViewBinding implements Unbinder {
    /**
     * The target is non-null from construction until unbind, and null marks the bindings as
     * already cleared.
     */
    private ClubMoreFragment target;


  /**
   * Kept so that unbind can take each row's listener off again.
   */
  public final View changeThemeView,privacyPolicyView,languageView,
          privateView,cloudView,favouriteView,duplicateView,
          trashView,changePasswordView,forgotPasswordView,rateView,
          shareView,feedbackView,driveView;

  @UiThread
  public ClubMoreFragment_ViewBinding(ClubMoreFragment fragment, View view) {
        this.target = fragment;
    // findRequiredView throws an IllegalStateException naming the quoted field or method when the
    // id is missing from the layout, and castView throws when the view has another type, so a
    // layout change fails here rather than leaving a null field for later.
    fragment.switchCompat = Utils.findRequiredViewAsType(view, R.id.switch_view,
        "field 'switchCompat'", SwitchCompat.class);
    fragment.setTitle = Utils.castView(Utils.findRequiredView(view, R.id.google_drive,
        "field 'setTitle'"), R.id.google_drive,
        "field 'setTitle'", AppCompatTextView.class);
    fragment.layout_password_change_forgot = Utils.castView(Utils.findRequiredView(view, R.id.layout_password_change_forgot,
        "field 'layout_password_change_forgot'"), R.id.layout_password_change_forgot,
        "field 'layout_password_change_forgot'", LinearLayout.class);
    fragment.toolbar = Utils.castView(Utils.findRequiredView(view, R.id.toolbar, "field 'toolbar'"),
            R.id.toolbar, "field 'toolbar'", Toolbar.class);
// Each row gets its own listener built from the fragment and a number, and across the fourteen
// rows the numbers 0 to 13 each appear once.
changeThemeView = Utils.findRequiredView(view, R.id.layout_change_theme, "method 'onClickChangeTheme'");
    changeThemeView.setOnClickListener(new MoreMenuClickListener(fragment, 5));
   privacyPolicyView = Utils.findRequiredView(view, R.id.layout_privacy_policy, "method 'onClickPrivacyPolicy'");
    privacyPolicyView.setOnClickListener(new MoreMenuClickListener(fragment, 6));
   languageView = Utils.findRequiredView(view, R.id.layout_language, "method 'onClickLanguage'");
      languageView.setOnClickListener(new MoreMenuClickListener(fragment, 7));
   privateView = Utils.findRequiredView(view, R.id.layout_private, "method 'onClickPrivate'");
      privateView.setOnClickListener(new MoreMenuClickListener(fragment, 8));
    cloudView = Utils.findRequiredView(view, R.id.layout_cloud, "method 'onClickCloud'");
      cloudView.setOnClickListener(new MoreMenuClickListener(fragment, 9));
    favouriteView = Utils.findRequiredView(view, R.id.layout_fav, "method 'onClickFav'");
      favouriteView.setOnClickListener(new MoreMenuClickListener(fragment, 10));
    duplicateView = Utils.findRequiredView(view, R.id.layout_duplicate, "method 'onClickDup'");
      duplicateView.setOnClickListener(new MoreMenuClickListener(fragment, 11));
    trashView = Utils.findRequiredView(view, R.id.layout_trash, "method 'onClickTrash'");
      trashView.setOnClickListener(new MoreMenuClickListener(fragment, 12));
    changePasswordView = Utils.findRequiredView(view, R.id.layout_c_pwd, "method 'onClickChangePwd'");
      changePasswordView.setOnClickListener(new MoreMenuClickListener(fragment, 13));
    forgotPasswordView = Utils.findRequiredView(view, R.id.layout_f_pwd, "method 'onClickForgotPwd'");
      // The numbering does not follow the order of these lines: this row takes 0, the rows from
      // rate to drive take 1 to 4, and the rows above take 5 to 13.
      forgotPasswordView.setOnClickListener(new MoreMenuClickListener(fragment, 0));
    rateView = Utils.findRequiredView(view, R.id.layout_rate, "method 'onClickRate'");
      rateView.setOnClickListener(new MoreMenuClickListener(fragment, 1));
    shareView = Utils.findRequiredView(view, R.id.layout_share, "method 'onClickShare'");
      shareView.setOnClickListener(new MoreMenuClickListener(fragment, 2));
    feedbackView = Utils.findRequiredView(view, R.id.layout_feedback, "method 'onClickFeedback'");
      feedbackView.setOnClickListener(new MoreMenuClickListener(fragment, 3));
    driveView = Utils.findRequiredView(view, R.id.layout_drive, "method 'onClickDrive'");
      driveView.setOnClickListener(new MoreMenuClickListener(fragment, 4));
  }

    @Override
    public void unbind() {
        ClubMoreFragment target = this.target;
        // A second call stops here with an exception instead of clearing an already cleared
        // fragment.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.switchCompat = null;
        target.setTitle = null;
        target.layout_password_change_forgot = null;
        target.toolbar = null;

        // Removing the listeners means the row views no longer hold the listeners built with the
        // fragment, so a tap after unbind reaches no handler.
        changeThemeView.setOnClickListener(null);
        privacyPolicyView.setOnClickListener(null);
        languageView.setOnClickListener(null);
        privateView.setOnClickListener(null);
        cloudView.setOnClickListener(null);
        favouriteView.setOnClickListener(null);
        duplicateView.setOnClickListener(null);
        trashView.setOnClickListener(null);
        changePasswordView.setOnClickListener(null);
        forgotPasswordView.setOnClickListener(null);
        rateView.setOnClickListener(null);
        shareView.setOnClickListener(null);
        feedbackView.setOnClickListener(null);
        driveView.setOnClickListener(null);
    }
}
