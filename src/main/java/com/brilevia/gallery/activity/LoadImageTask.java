/*
 * Loads activity.imagePath as a bitmap with Glide on a background thread. It keeps one mutable
 * copy as originalImage and makes three more copies from it as blurSourceImage, filterBaseImage
 * and finalImage. On the UI thread it then shows the image and builds the filters and edit tabs.
 * The activity's loadingDialog is shown in onPreExecute and dismissed in onPostExecute unless the
 * activity is finishing. A null result skips all view setup, so the pager gets no adapter.
 */
package com.brilevia.gallery.activity;

import Gallery.DispatchRunnable2;
import Gallery.ExceptionLogger;
import Gallery.TabPagerAdapter;
import Gallery.TextHelper;

import android.graphics.Bitmap;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import androidx.viewpager.widget.ViewPager;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.brilevia.gallery.ClubGalleryApplication;
import com.brilevia.gallery.R;
import com.brilevia.gallery.fragment.ClubEditImageFragment;
import com.brilevia.gallery.fragment.ClubFiltersListFragment;

import java.util.ArrayList;

public final class LoadImageTask extends AsyncTask<Void, Void, Bitmap> {
    public final ClubImageEditActivity activity;

    public LoadImageTask(ClubImageEditActivity activity) {
        this.activity = activity;
    }

    @Override
    public final Bitmap doInBackground(Void... voids) {
        try {
            // Load the image synchronously as a bitmap
            RequestBuilder builder = Glide.with(ClubGalleryApplication.appContext).asBitmap().load(activity.imagePath);
            // submit().get() blocks until Glide finishes, which is allowed only because
            // doInBackground runs off the main thread. The cast is needed because the builder is
            // raw.
            Bitmap bitmap = (Bitmap) builder.submit().get();

            // Each copy is a separate mutable ARGB_8888 bitmap, so an edit on one working bitmap
            // leaves the others and the Glide result unchanged.
            activity.originalImage = bitmap.copy(Bitmap.Config.ARGB_8888, true);
            activity.blurSourceImage = activity.originalImage.copy(Bitmap.Config.ARGB_8888, true);
            activity.filterBaseImage = activity.originalImage.copy(Bitmap.Config.ARGB_8888, true);
            activity.finalImage = activity.originalImage.copy(Bitmap.Config.ARGB_8888, true);
            return activity.originalImage;
        } catch (NullPointerException e) {
            TextHelper.logError(e, new StringBuilder("NullPointerException : "), "TAG@@@");
        } catch (OutOfMemoryError e) {
            // On running out of memory this requests collection and posts DispatchRunnable2 with
            // code 25 to the main looper, so that runnable executes on the UI thread rather than
            // this worker.
            System.gc();
            Handler mainHandler = new Handler(Looper.getMainLooper());
            mainHandler.post(new DispatchRunnable2(this, 25));
            System.runFinalization();
            Runtime.getRuntime().gc();
            System.gc();
        } catch (Exception e) {
            TextHelper.logError(e, new StringBuilder("Exception : "), "TAG@@@");
        }
        // After any caught failure this returns originalImage only if every working copy is set,
        // otherwise null. onPostExecute then skips building the tabs.
        return activity.blurSourceImage != null && activity.filterBaseImage != null
                && activity.finalImage != null ? activity.originalImage : null;
    }

    @Override
    public final void onPostExecute(Bitmap result) {
        super.onPostExecute(result);

        if (!activity.isFinishing()) {
            try {
                // An IllegalArgumentException from dismiss is only logged, so the tab setup below
                // still runs.
                activity.loadingDialog.dismiss();
            } catch (IllegalArgumentException e) {
                Log.e("TAG@@@", "IllegalArgumentException : " + e.getMessage());
            }
        }
        if (result != null) {
            activity.iv_image.setImageBitmap(result);
            activity.applyBlur(0, activity.finalImage);
            activity.changeOptionView(0);

            ViewPager viewPager = activity.viewPager;
            TabPagerAdapter adapter = new TabPagerAdapter(activity.getSupportFragmentManager());

            new ClubFiltersListFragment();
            // sourceBitmap is static, so finalImage is assigned before the fragment is created and
            // every ClubFiltersListFragment instance sees the same bitmap.
            ClubFiltersListFragment.sourceBitmap = activity.finalImage;
            Bundle bundle = new Bundle();
            ClubFiltersListFragment filtersFragment = new ClubFiltersListFragment();
            filtersFragment.setArguments(bundle);
            activity.filtersFragment = filtersFragment;
            filtersFragment.listener = activity;
            activity.editFragment = new ClubEditImageFragment();
            activity.editFragment.listener = activity;
            // Fragments and titles are appended in pairs, filters first and edit second, so each
            // title sits at the same index as its fragment.
            ArrayList fragments = adapter.fragments;
            fragments.add(activity.filtersFragment);
            ArrayList titles = adapter.titles;
            titles.add(activity.getString(R.string.tab_filters));
            fragments.add(activity.editFragment);
            titles.add(activity.getString(R.string.tab_edit));
            viewPager.setAdapter(adapter);
            // Runs after setAdapter, so the tab layout is linked to a pager that already holds
            // both pages.
            activity.tabLayout.setupWithViewPager(activity.viewPager);
        }
    }

    @Override
    public final void onPreExecute() {
        super.onPreExecute();
        activity.loadingDialog.show();
    }
}
