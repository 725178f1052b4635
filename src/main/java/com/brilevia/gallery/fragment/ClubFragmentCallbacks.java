/*
 * Routes events from the photo adapters back into the owning ClubViewAllPhotosFragment. Long
 * presses start the fragment's drag selection, and image clicks hand their work to
 * ClubImageClickRunnable on a new thread. Selection-mode changes switch the toolbar's close and
 * drawer icons and either refresh the selected count or reset the title. Image updates start a
 * ViewAllLoadRunnable thread. Each instance keeps one fragment and one mode for its whole life,
 * and most handlers set the static ClubUtil.isLoading flag that the other listeners also read.
 */
package com.brilevia.gallery.fragment;

import Gallery.ClubImageClickRunnable;

import android.util.Log;
import android.view.View;

import com.brilevia.gallery.R;
import com.brilevia.gallery.callback.ClubOnClickRcvClick;
import com.brilevia.gallery.callback.ClubOnLongPressPhoto;
import com.brilevia.gallery.callback.ClubOnLongPressSelection;
import com.brilevia.gallery.callback.ClubOnUpdateImages;
import com.brilevia.gallery.utility.ClubUtil;
import com.facebook.drawee.view.SimpleDraweeView;

import java.util.ArrayList;

/**
 * The mode given at construction matters only in onSelectionModeChanged. Every mode starts drag
 * selection in onItemLongClick, because the listed cases all fall through to default.
 */
public final class ClubFragmentCallbacks implements ClubOnLongPressPhoto, ClubOnLongPressSelection, ClubOnClickRcvClick, ClubOnUpdateImages {
    /**
     * Chosen by whoever builds the listener; ClubPhotoGridListener, for example, creates instances
     * with 6 and 7 for the month adapter.
     */
    public final int mode;
    public final ClubViewAllPhotosFragment fragment;

    /**
     * Only stores the two references; nothing here touches the fragment or its views.
     */
    public ClubFragmentCallbacks(ClubViewAllPhotosFragment fragment, int mode) {
        this.mode = mode;
        this.fragment = fragment;

    }

    @Override
    public final void onItemLongClick(int pos) {
        // Whatever the mode, pos reaches startDragSelection unchanged, so the fragment's
        // dragSelectListener must already exist when a long press arrives.
        switch (mode) {
            case 1:
            case 3:
            case 5:
            case 7:
            case 9:
            default:
                fragment.dragSelectListener.startDragSelection(pos);
                break;
        }
    }

    @Override
    public final void onImageClick(int pos, SimpleDraweeView imageView, String url) {
        int column = ClubViewAllPhotosFragment.sColumnCount;
        // isLoading is static, so setting it here is seen by every listener and fragment that
        // reads ClubUtil.
        ClubUtil.isLoading = true;
        // deletePosition is written on the calling thread before the worker thread starts.
        fragment.deletePosition = pos;
        new Thread(new ClubImageClickRunnable(fragment, imageView, url, pos, 0)).start();
    }

    @Override
    public final void onSelectionModeChanged(boolean isSelectionMode) {
        switch (mode) {
            case 0:
                int column = ClubViewAllPhotosFragment.sColumnCount;
                try {
                    // Returning here when the fragment is detached or its activity is finishing
                    // keeps requireActivity below from throwing, and it also leaves isLoading
                    // untouched.
                    if (fragment.getActivity() == null || fragment.getActivity().isFinishing()) {
                        return;
                    }
                    ClubUtil.isLoading = true;
                    if (isSelectionMode) {
                        fragment.ivClose.setVisibility(View.VISIBLE);
                        fragment.ivDrawerMenu.setVisibility(View.GONE);
                        // The raw cast needs syncedMediaList to be an ArrayList at runtime;
                        // otherwise the ClassCastException lands in the catch below and is only
                        // logged.
                        fragment.updateSelectedCount((ArrayList) ClubUtil.syncedMediaList);
                    } else {
                        fragment.ivDrawerMenu.setVisibility(View.GONE);
                        fragment.ivClose.setVisibility(View.GONE);
                        fragment.txt_title.setText(fragment.requireActivity().getResources().getString(R.string.app_name));
                    }
                } catch (Exception e) {
                    Log.e("TAG@@@", "Exception : " + e.getMessage());
                }
                break;
            case 2:
                try {
                    if (fragment.getActivity() == null || fragment.getActivity().isFinishing()) {
                        return;
                    }
                    ClubUtil.isLoading = true;
                    if (isSelectionMode) {
                        fragment.ivClose.setVisibility(View.VISIBLE);
                        fragment.ivDrawerMenu.setVisibility(View.GONE);
                        fragment.updateSelectedCount((ArrayList) ClubUtil.syncedMediaList);
                    } else {
                        fragment.ivDrawerMenu.setVisibility(View.GONE);
                        fragment.ivClose.setVisibility(View.GONE);
                        fragment.txt_title.setText(fragment.requireActivity().getResources().getString(R.string.app_name));
                    }
                } catch (Exception e) {
                    Log.e("TAG@@@", "Exception : " + e.getMessage());
                }
                break;
            case 6:
                try {
                    if (fragment.getActivity() == null || fragment.getActivity().isFinishing()) {
                        return;
                    }
                    ClubUtil.isLoading = true;
                    if (isSelectionMode) {
                        fragment.ivClose.setVisibility(View.VISIBLE);
                        fragment.ivDrawerMenu.setVisibility(View.GONE);
                        fragment.updateSelectedCount((ArrayList) ClubUtil.syncedMediaList);
                    } else {
                        fragment.ivDrawerMenu.setVisibility(View.GONE);
                        fragment.ivClose.setVisibility(View.GONE);
                        fragment.txt_title.setText(fragment.requireActivity().getResources().getString(R.string.app_name));
                    }
                } catch (Exception e) {
                    Log.e("TAG@@@", "Exception : " + e.getMessage());
                }
                break;
            case 8:
                // Mode 8 has no try block, so any exception thrown by the view calls below reaches
                // the caller instead of being logged.
                if (fragment.getActivity() == null || fragment.getActivity().isFinishing()) {
                    return;
                }
                ClubUtil.isLoading = true;
                if (isSelectionMode) {
                    fragment.ivClose.setVisibility(View.VISIBLE);
                    fragment.ivDrawerMenu.setVisibility(View.GONE);
                    fragment.updateSelectedCount((ArrayList) ClubUtil.syncedMediaList);
                } else {
                    fragment.ivDrawerMenu.setVisibility(View.GONE);
                    fragment.ivClose.setVisibility(View.GONE);
                    fragment.txt_title.setText(fragment.requireActivity().getResources().getString(R.string.app_name));
                }
                break;
            default:
                try {
                    if (fragment.getActivity() == null || fragment.getActivity().isFinishing()) {
                        return;
                    }
                    ClubUtil.isLoading = true;
                    if (isSelectionMode) {
                        fragment.ivClose.setVisibility(View.VISIBLE);
                        fragment.ivDrawerMenu.setVisibility(View.GONE);
                        fragment.updateSelectedCount((ArrayList) ClubUtil.syncedMediaList);
                    } else {
                        fragment.ivDrawerMenu.setVisibility(View.GONE);
                        fragment.ivClose.setVisibility(View.GONE);
                        fragment.txt_title.setText(fragment.requireActivity().getResources().getString(R.string.app_name));
                    }
                } catch (Exception e) {
                    // The default branch does the same work as modes 0, 2 and 6, but logs under a
                    // different message text.
                    Log.e("TAG@@@", "Selection Mode Exception: " + e.getMessage());
                }
                break;
        }

    }

    @Override
    public final void onImagesUpdated() {
        int column = ClubViewAllPhotosFragment.sColumnCount;
        new Thread(new ViewAllLoadRunnable(fragment, 4)).start();
    }
}
