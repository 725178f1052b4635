/*
 * Runs deferred UI work for one preview page, a ClubImagesVideoFragment hosted by
 * ClubPreviewImages. Mode 0 loads the page's path into show_image with Glide. Any other mode sets
 * the activity's header, bars, edit and option buttons according to whether the page is a video,
 * the "piksoAdsView" entry or an image. It then resumes the fragment's player if one exists. The
 * non-zero branches cast requireActivity() to ClubPreviewImages inside try blocks, so a detached
 * fragment or another host only produces a logged error there.
 */
package com.brilevia.gallery.fragment;

import Gallery.TextHelper;

import android.view.View;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.brilevia.gallery.ClubGalleryApplication;
import com.brilevia.gallery.R;
import com.brilevia.gallery.activity.ClubPreviewImages;
import com.google.android.exoplayer2.SimpleExoPlayer;

public final class PreviewStateRunnable implements Runnable {
    public final int mode;
    public final ClubImagesVideoFragment fragment;

    public PreviewStateRunnable(ClubImagesVideoFragment fragment, int i) {
        this.mode = i;
        this.fragment = fragment;
    }

    @Override
    public final void run() {
        switch (mode) {
            case 0:
                // Glide is given the application instance, so this request follows the
                // application's lifecycle rather than the fragment's; the placeholder colour shows
                // until the image arrives.
                Glide.with(ClubGalleryApplication.instance).load(fragment.path).apply(new RequestOptions().placeholder(R.color.placeholder)).into(fragment.show_image);
                return;
            default:
                // There are three branches. Video items swap to the video layout and start
                // playback. The "piksoAdsView" path hides both bars and shows the header. All
                // other items are images whose bars follow barsVisible.
                if (fragment.isVideo) {
                    try {
                        // Video pages hide the image layout and the header, and also the edit
                        // button unless the activity is save-only.
                        fragment.layout_images.setVisibility(View.GONE);
                        fragment.layout_video.setVisibility(View.VISIBLE);
                        if (!((ClubPreviewImages) fragment.requireActivity()).isSaveOnly) {
                            ((ClubPreviewImages) fragment.requireActivity()).action_edit.setVisibility(View.GONE);
                        }
                        ((ClubPreviewImages) fragment.requireActivity()).action_option.setVisibility(View.VISIBLE);
                        ((ClubPreviewImages) fragment.requireActivity()).layout_header.setVisibility(View.GONE);
                        // Playback starts only after the video layout has been made visible.
                        fragment.playVideo(fragment.requireActivity(), fragment.path);
                    } catch (Exception e10) {
                        TextHelper.logError(e10, new StringBuilder("Exception : "), "TAG@@@");
                    }
                } else if (fragment.path.equals("piksoAdsView")) {
                    try {
                        ((ClubPreviewImages) fragment.requireActivity()).action_bar.setVisibility(View.GONE);
                        ((ClubPreviewImages) fragment.requireActivity()).layout_footer.setVisibility(View.GONE);
                        ((ClubPreviewImages) fragment.requireActivity()).layout_header.setVisibility(View.VISIBLE);
                    } catch (Exception e10) {
                        TextHelper.logError(e10, new StringBuilder("Exception : "), "TAG@@@");
                    }
                } else {
                    try {
                        ((ClubPreviewImages) fragment.requireActivity()).layout_header.setVisibility(View.GONE);
                        // When the activity is save-only, the edit button is left untouched in
                        // both the video and image branches.
                        if (!((ClubPreviewImages) fragment.requireActivity()).isSaveOnly) {
                            ((ClubPreviewImages) fragment.requireActivity()).action_edit.setVisibility(View.VISIBLE);
                        }
                        ((ClubPreviewImages) fragment.requireActivity()).action_option.setVisibility(View.VISIBLE);
                        // barsVisible is static, so the bar state is shared by every preview page
                        // rather than kept per fragment.
                        if (ClubImagesVideoFragment.barsVisible) {
                            ((ClubPreviewImages) fragment.requireActivity()).action_bar.setVisibility(View.VISIBLE);
                            ((ClubPreviewImages) fragment.requireActivity()).layout_footer.setVisibility(View.VISIBLE);
                            // The immersive call is paired with the bar state: visible bars go
                            // with exitImmersiveMode, and hidden bars with enterImmersiveMode.
                            fragment.exitImmersiveMode();
                        } else {
                            ((ClubPreviewImages) fragment.requireActivity()).action_bar.setVisibility(View.GONE);
                            ((ClubPreviewImages) fragment.requireActivity()).layout_footer.setVisibility(View.GONE);
                            fragment.enterImmersiveMode();
                        }
                    } catch (Exception e10) {
                        TextHelper.logError(e10, new StringBuilder("Exception : "), "TAG@@@");
                    }
                }
                // Runs after whichever branch was taken, so an existing player is set to play when
                // ready even for image pages; a null player is skipped.
                SimpleExoPlayer simpleExoPlayer = fragment.player;
                if (simpleExoPlayer != null) {
                    simpleExoPlayer.setPlayWhenReady(true);
                    fragment.player.getPlaybackState();
                }
                return;
        }
    }
}
