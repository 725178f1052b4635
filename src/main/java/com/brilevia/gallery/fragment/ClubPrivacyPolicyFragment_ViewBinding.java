/*
 * Connects ClubPrivacyPolicyFragment's webview and toolbar fields to their views and sets them to
 * null again in unbind. A missing or wrongly typed view throws at bind time and names the field.
 * Calling unbind twice throws IllegalStateException.
 */
package com.brilevia.gallery.fragment;

import android.view.View;
import android.webkit.WebView;

import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.brilevia.gallery.R;

public class ClubPrivacyPolicyFragment_ViewBinding implements Unbinder {
    private ClubPrivacyPolicyFragment target;

  @UiThread
  public ClubPrivacyPolicyFragment_ViewBinding(ClubPrivacyPolicyFragment target, View source) {
        this.target = target;
    target.webview = Utils.findRequiredViewAsType(source, R.id.webview, "field 'webview'", WebView.class);
    target.toolbar = Utils.castView(Utils.findRequiredView(source, R.id.toolbar, "field 'toolbar'"), R.id.toolbar, "field 'toolbar'", Toolbar.class);
  }

    @Override
    public void unbind() {
        ClubPrivacyPolicyFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.webview = null;
        target.toolbar = null;
    }
}
