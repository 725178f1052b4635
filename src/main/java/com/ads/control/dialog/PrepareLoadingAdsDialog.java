/*
 * Builds the full-screen loading dialog shown before an interstitial, from the fullscreen no-title
 * theme and a bound content view stretched to fill the window.
 */
package com.ads.control.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.view.Window;

import com.ads.control.databinding.DialogPrepairLoadingAdsBinding;

/**
 * Full-screen loading screen shown while a full-screen ad is about to appear; the ad's callbacks
 * dismiss it.
 */
public class PrepareLoadingAdsDialog extends Dialog {

    public PrepareLoadingAdsDialog(Context context) {
        super(context, android.R.style.Theme_Light_NoTitleBar_Fullscreen);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // requestWindowFeature has to run before setContentView, or Android throws.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(DialogPrepairLoadingAdsBinding.inflate(LayoutInflater.from(getContext())).getRoot());
        getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
    }
}
