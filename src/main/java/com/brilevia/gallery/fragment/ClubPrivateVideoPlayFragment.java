/*
 * Shows one video page of a pager: it inflates a layout with an image area and a video area and,
 * when the page becomes visible or resumes after a pause, showVideo switches to the video area and
 * calls preparePlayer. preparePlayer builds a new player, stores it in the host activity's
 * exoPlayer field and attaches it to this page's PlayerView. Every page hosted by the same
 * activity reads and writes that one field, so hiding, pausing or destroying a page stops and
 * releases whatever player it holds. The video's location comes from the "path" argument.
 */
package com.brilevia.gallery.fragment;

import Gallery.ExceptionLogger;
import Gallery.PlayerVisibilityListener;
import Gallery.TextHelper;

import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.brilevia.gallery.R;
import com.brilevia.gallery.activity.ClubHomeGallery;
import com.brilevia.gallery.activity.ClubPreviewImages;
import com.google.android.exoplayer2.MediaItem;
import com.google.android.exoplayer2.SimpleExoPlayer;
import com.google.android.exoplayer2.extractor.DefaultExtractorsFactory;
import com.google.android.exoplayer2.source.ProgressiveMediaSource;
import com.google.android.exoplayer2.ui.PlayerView;
import com.google.android.exoplayer2.upstream.DefaultBandwidthMeter;
import com.google.android.exoplayer2.upstream.DefaultDataSourceFactory;
import com.google.android.exoplayer2.util.Util;

import java.util.Collections;
import java.util.Objects;

/**
 * Plays one video page using the player stored on the host activity. The host must cast to
 * ClubHomeGallery; showVideo hides a ClubPreviewImages host's header and options. Only
 * NullPointerException is caught around most casts, so another host type throws.
 */
public class ClubPrivateVideoPlayFragment extends Fragment  {

    @BindView(R.id.layout_v_footer)
    public LinearLayout layout_v_footer;

    @BindView(R.id.layout_images)
    RelativeLayout layout_images;

    @BindView(R.id.layout_video)
    RelativeLayout layout_video;

    /**
     * Compared by identity with the host's player in onDestroy and onDestroyView to tell whether
     * this page's view is the one attached to it.
     */
    @BindView(R.id.videoView)
    PlayerView playerView;
    /**
     * Flags value passed to getPackageInfo, asking for no optional package data.
     */
    public final static int NO_FLAG=0;
    /**
     * Set by every onPause and cleared by the next onResume, so playback is rebuilt only after a
     * pause has run.
     */
    private boolean releasedOnPause = false;


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {


        // If inflation or binding throws, the error is logged and null is returned, so the bound
        // views stay unset and later showVideo calls fail inside their own catch.
        try {

            View view = inflater.inflate(R.layout.club_viewpager_photo, container, false);
            ButterKnife.bind(this, view);
            return view;
        } catch (Exception e) {
            TextHelper.logError(e, new StringBuilder("Exception : "), "TAG@@@");
        }
        return null;
    }


    /**
     * onPause releases the host's player; onDestroyView and onDestroy release it only while this
     * page's view holds it. Each clears the host's reference after releasing.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        try {
            if (((ClubHomeGallery) requireActivity()).exoPlayer!= null && playerView != null
                    && playerView.getPlayer() == ((ClubHomeGallery) requireActivity()).exoPlayer) {

                // pausePlayer catches its own null and state errors before stop and release run.
                pausePlayer();
                ((ClubHomeGallery) requireActivity()).exoPlayer.stop();
                ((ClubHomeGallery) requireActivity()).exoPlayer.release();
                ((ClubHomeGallery) requireActivity()).exoPlayer = null;


            }
        } catch (NullPointerException e) {
            TextHelper.logError(e, new StringBuilder("NullPointerException : "), "TAG@@@");
        }
    }




    @Override
    public void onDestroyView() {
        super.onDestroyView();
        try {
            // Another page may have rebuilt the shared player since this view was created; the
            // identity check keeps this page from releasing a player attached to a different
            // PlayerView.
            if (((ClubHomeGallery) requireActivity()).exoPlayer != null && playerView != null
                    && playerView.getPlayer() == ((ClubHomeGallery) requireActivity()).exoPlayer) {
                pausePlayer();

                ((ClubHomeGallery) requireActivity()).exoPlayer.stop();
                ((ClubHomeGallery) requireActivity()).exoPlayer.release();
                ((ClubHomeGallery) requireActivity()).exoPlayer = null;

            }
        } catch (NullPointerException e) {
            TextHelper.logError(e, new StringBuilder("NullPointerException : "), "TAG@@@");
        }
    }


    @Override
    public void onPause() {
        super.onPause();
        // Set even when there is no player to release, so any pause followed by a resume re-runs
        // showVideo for the visible page.
        releasedOnPause = true;
        try {
            // Unlike onDestroyView there is no ownership check here: whichever page's player the
            // host holds is released.
            if (((ClubHomeGallery) requireActivity()).exoPlayer!= null) {
                pausePlayer();

                ((ClubHomeGallery) requireActivity()).exoPlayer.stop();
                ((ClubHomeGallery) requireActivity()).exoPlayer.release();
                ((ClubHomeGallery) requireActivity()).exoPlayer = null;
            }
        } catch (NullPointerException e) {
            TextHelper.logError(e, new StringBuilder("NullPointerException : "), "TAG@@@");
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        if (releasedOnPause) {
            releasedOnPause = false;
            // Only the page the pager marks visible rebuilds playback; other resumed pages wait
            // for setUserVisibleHint(true).
            if (getUserVisibleHint()) {
                showVideo(this);
            }
        }
    }


    /**
     * Switches to the video area, hides parts of a ClubPreviewImages host's chrome, builds a
     * player for the "path" argument and starts it. The two try blocks are separate, so a failure
     * while building is logged and the start step still runs against whatever player the host then
     * holds.
     */
    public static void
    showVideo(final ClubPrivateVideoPlayFragment ClubpreviewImageVideoFragment) {
        try {
            ClubpreviewImageVideoFragment.layout_images.setVisibility(View.GONE);
            ClubpreviewImageVideoFragment.layout_video.setVisibility(View.VISIBLE);
            if (ClubpreviewImageVideoFragment.requireActivity() instanceof ClubPreviewImages) {
                // In save-only mode the edit button is left as it is; the option button and header
                // are hidden either way.
                if (!((ClubPreviewImages) Objects.requireNonNull(ClubpreviewImageVideoFragment.requireActivity())).isSaveOnly)
                    ((ClubPreviewImages) Objects.requireNonNull(ClubpreviewImageVideoFragment.requireActivity())).action_edit.setVisibility(View.GONE);
                ((ClubPreviewImages) ClubpreviewImageVideoFragment.requireActivity()).action_option.setVisibility(View.GONE);
                ((ClubPreviewImages) ClubpreviewImageVideoFragment.requireActivity()).layout_header.setVisibility(View.GONE);
            }

            // A null argument bundle throws NullPointerException here, which the catch below logs.
            ClubpreviewImageVideoFragment.preparePlayer(ClubpreviewImageVideoFragment.requireActivity(), ClubpreviewImageVideoFragment.getArguments().getString("path"));
        } catch (Exception e) {
            TextHelper.logError(e, new StringBuilder("Exception : "), "TAG@@@");
        }

        try {
            // setPlayWhenReady(true) makes the prepared player play once it has buffered enough;
            // the getPlaybackState result is not used.
            if (((ClubHomeGallery) ClubpreviewImageVideoFragment.requireActivity()).exoPlayer != null) {
                ((ClubHomeGallery) ClubpreviewImageVideoFragment.requireActivity()).exoPlayer.setPlayWhenReady(true);
                ((ClubHomeGallery) ClubpreviewImageVideoFragment.requireActivity()).exoPlayer.getPlaybackState();
            }
        } catch (NullPointerException e) {
            TextHelper.logError(e, new StringBuilder("NullPointerException : "), "TAG@@@");
        }

    }


    /**
     * Pauses without releasing by clearing playWhenReady. IllegalStateException is caught too,
     * since requireActivity throws it when the fragment is not attached.
     */
    public final void pausePlayer() {
        try {
            if (((ClubHomeGallery) requireActivity()).exoPlayer != null) {
                ((ClubHomeGallery) requireActivity()).exoPlayer.setPlayWhenReady(false);
                ((ClubHomeGallery) requireActivity()).exoPlayer.getPlaybackState();
            }
        } catch (NullPointerException | IllegalStateException e) {
            TextHelper.logError(e, new StringBuilder("NullPointerException : "), "TAG@@@");
        }
    }

    /**
     * Builds a fresh player into the host's field, attaches it to this page's PlayerView and
     * prepares one progressive source for allUriPath. It does not start playback; showVideo does.
     * playerView must already be bound, as it is used without a null check.
     */
    public final void preparePlayer(FragmentActivity context, String allUriPath) {
        DefaultDataSourceFactory dataSourceFactory;

        DefaultBandwidthMeter BANDWIDTH_METER = new DefaultBandwidthMeter();
        String versionName;
        try {

            String packageName = context.getPackageName();
            PackageInfo packageInfo = context.getPackageManager().getPackageInfo(packageName, NO_FLAG);
            versionName = packageInfo.versionName;
        } catch (PackageManager.NameNotFoundException e) {
            // A failed package lookup puts "?" in the user agent in place of the version name.
            versionName = "?";
        }
        String release = Build.VERSION.RELEASE;
        // User agent passed to the data source factory
        String userAgent = TextHelper.newBuilderFour(TextHelper.lengthPlus(release, TextHelper.lengthPlus(versionName, 55)), "mediaPlayerSample/", versionName, " (Linux;Android ", release).append(") ExoPlayerLib/2.15.1").toString();
        // Reads through this factory are reported to the bandwidth meter created above.
        dataSourceFactory = new DefaultDataSourceFactory(context, userAgent, BANDWIDTH_METER);
        ((ClubHomeGallery) requireActivity()).exoPlayer = new SimpleExoPlayer.Builder(context).build();
        playerView.setPlayer(((ClubHomeGallery) requireActivity()).exoPlayer);
        Uri uri = Uri.parse(allUriPath);
        MediaItem mediaItem = new MediaItem.Builder().setUri(uri).build();
        // ProgressiveMediaSource reads the media as one stream, and DefaultExtractorsFactory picks
        // the container format from the data itself.
        ProgressiveMediaSource videoSource = new ProgressiveMediaSource.Factory(dataSourceFactory, new DefaultExtractorsFactory()).createMediaSource(mediaItem);
        ((ClubHomeGallery) requireActivity()).exoPlayer.setMediaSources(Collections.singletonList(videoSource));
        ((ClubHomeGallery) requireActivity()).exoPlayer.prepare();
       ((ClubHomeGallery) requireActivity()).exoPlayer.setRepeatMode(0);
        playerView.setControllerVisibilityListener(new PlayerVisibilityListener(this,1));
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (isVisibleToUser) {
            // Posting with zero delay to the current thread's looper runs showVideo after this
            // call returns rather than inside it.
            new Handler().postDelayed(()->showVideo(ClubPrivateVideoPlayFragment.this),0L);

            } else  {
                // On hiding, the host's player is paused, then stopped and released whichever page
                // it belongs to; an unattached fragment makes requireActivity throw, which is
                // logged here.
                pausePlayer();
                try {
                    if (((ClubHomeGallery) requireActivity()).exoPlayer != null) {
                        ((ClubHomeGallery) requireActivity()).exoPlayer.stop();
                        ((ClubHomeGallery) requireActivity()).exoPlayer.release();
                    }
                }catch (Exception e)
                {
                    TextHelper.logError(e,new StringBuilder("Exception : "),"TAG@@@");
                }
            }

    }

    @Override
    public void setMenuVisibility(final boolean visible) {
        super.setMenuVisibility(visible);
    }


}
