/*
 * Shows one page of the ClubPreviewImages pager: an image, or an ad container when path holds the
 * marker value. onCreate reads path and isVideo from the arguments. onCreateView binds views
 * through ButterKnife and sets the bars and immersive mode from the static barsVisible, which all
 * instances share. Tapping the image flips that flag, so pages created later open in the same
 * state. The ExoPlayer built by playVideo is paused in onPause, resumed in onResume, and released
 * whenever the page becomes hidden or its view or fragment is destroyed.
 */
package com.brilevia.gallery.fragment;

import Gallery.ExceptionLogger;
import Gallery.FragmentCallback;
import Gallery.PlayerVisibilityListener;
import Gallery.TextHelper;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.brilevia.gallery.R;
import com.brilevia.gallery.activity.ClubPreviewImages;
import com.brilevia.gallery.utility.ClubFinderCreateFolder;
import com.brilevia.gallery.widget.ClubTouchImageView;
import com.google.android.exoplayer2.MediaItem;
import com.google.android.exoplayer2.SimpleExoPlayer;
import com.google.android.exoplayer2.ui.PlayerView;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.drive.DriveId;

import java.io.File;
import java.util.Collections;

public class ClubImagesVideoFragment extends Fragment implements GoogleApiClient.ConnectionCallbacks {

    public DriveId driveId = null;
    public String path;
    public boolean isVideo;
    /**
     * Null unless playVideo has run; each teardown path releases it and sets it back to null.
     */
    public SimpleExoPlayer player;
    @BindView(R.id.layout_images)
    RelativeLayout layout_images;
    @BindView(R.id.layout_video)
    RelativeLayout layout_video;
    @BindView(R.id.show_image)
    ClubTouchImageView show_image;
    @BindView(R.id.layout_v_footer)
    LinearLayout layout_v_footer;
    @BindView(R.id.layout_ads_container_google)
    LinearLayout layout_ads_container_google;
    @BindView(R.id.layout_ads_container)
    RelativeLayout layout_ads_container;
    @BindView(R.id.videoView)
    PlayerView playerView;
    /**
     * Static, so the bar state chosen on one page carries over to every page created afterwards.
     */
    public static boolean barsVisible=true;


    /**
     * Hides the status and navigation bars and lays content out beneath them; with sticky
     * immersive mode a swipe shows the bars only for a while.
     */
    public void enterImmersiveMode()
    {
        try {
            View decorView = requireActivity().getWindow().getDecorView();
            int uiOptions = View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY
                    | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                    | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
                    | View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                    | View.SYSTEM_UI_FLAG_FULLSCREEN
                    | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION;

            decorView.setSystemUiVisibility(uiOptions);
        } catch (NullPointerException e) {
            // Only NullPointerException is caught; a detached fragment makes requireActivity throw
            // IllegalStateException, which goes to the caller.
            TextHelper.logError(e, new StringBuilder("NullPointerException : "), "TAG@@@");
        }
    }

    public void exitImmersiveMode()
    {
        try {
            View decorView = requireActivity().getWindow().getDecorView();
            // Leaving only LAYOUT_STABLE clears the hide flags, so both system bars come back.
            int uiOptions = View.SYSTEM_UI_FLAG_LAYOUT_STABLE;
            decorView.setSystemUiVisibility(uiOptions);
        } catch (NullPointerException e) {
            TextHelper.logError(e, new StringBuilder("NullPointerException : "), "TAG@@@");
        }
    }


    public void pausePlayer() {
        if (player != null) {
            // Pauses without releasing, so onResume can start playback again on the same player.
            player.setPlayWhenReady(false);
            player.getPlaybackState();
        }
    }


    public void playVideo(FragmentActivity activity, String path) {
        player = new SimpleExoPlayer.Builder(activity).build();
        playerView.setPlayer(player);
        Uri videoUri = Uri.fromFile(new File(path));

        MediaItem.Builder builder = new MediaItem.Builder();
        builder.setUri(videoUri);
        MediaItem item = builder.build();
        player.setMediaItems(Collections.singletonList(item));

        player.prepare();
        player.setPlayWhenReady(true);
        player.setRepeatMode(SimpleExoPlayer.REPEAT_MODE_OFF);

        playerView.setControllerVisibilityListener(new PlayerVisibilityListener(this,0));
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The page starts out hidden; a later setUserVisibleHint(true) posts the visible-state
        // runnable.
        setUserVisibleHint(false);

        if (getArguments() != null) {

            // Without arguments, path stays null, and path.equals in onCreateView throws into its
            // catch, which returns no view. A missing "isVideo" key means an image page.
            path = getArguments().getString("path");
            String date = getArguments().getString("date");
            String duration = getArguments().getString("duration");
            isVideo = getArguments().getBoolean("isVideo", false);
            boolean isFav = getArguments().getBoolean("isFav", false);


        }


    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);


    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {


        try {

            View rootView = inflater.inflate(R.layout.club_viewpager_photo, container, false);
            // Fills the @BindView fields through ClubImagesVideoFragment_ViewBinding; it must come
            // before any use of those fields.
            ButterKnife.bind(this, rootView);





            // For video pages only the binding is done, so every layout keeps the visibility set
            // in the XML.
            if (!isVideo) {

                // The casts need a ClubPreviewImages host; the new page's bars follow the state
                // the user last chose.
                if (barsVisible) {
                    exitImmersiveMode();
                    ((ClubPreviewImages) requireActivity()).action_bar.setVisibility(View.VISIBLE);
                    ((ClubPreviewImages) requireActivity()).layout_footer.setVisibility(View.VISIBLE);
                } else {
                    enterImmersiveMode();
                    ((ClubPreviewImages) requireActivity()).action_bar.setVisibility(View.GONE);
                    ((ClubPreviewImages) requireActivity()).layout_footer.setVisibility(View.GONE);
                }


                // this path value marks an ad page instead of an image
                if (path.equals("piksoAdsView")) {
                    layout_ads_container.setVisibility(View.VISIBLE);
                    layout_images.setVisibility(View.GONE);
                    layout_video.setVisibility(View.GONE);
                } else {

                    layout_ads_container.setVisibility(View.GONE);
                    layout_images.setVisibility(View.VISIBLE);
                    layout_video.setVisibility(View.GONE);

                    show_image.setOnSwipeDownListener(new FragmentCallback(this));

                    // Called on the main thread, runOnUiThread runs the runnable at once, before
                    // the view is returned.
                    requireActivity().runOnUiThread(new PreviewStateRunnable(this, 0));
                }
            }


            return rootView;
        } catch (Exception e) {

            // Any exception leaves the fragment with no view.
            TextHelper.logError(e, new StringBuilder("NullPointerException : "), "TAG@@@");
            return null;

        }


    }


    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);


        if (isVisibleToUser) {

            // A zero delay still defers the runnable until the current main-looper message has
            // finished.
            new Handler().postDelayed(new PreviewStateRunnable(this, 1),
                    0);

        } else {
            // A hidden page frees its player completely; showing the video again needs a new
            // playVideo call.
            pausePlayer();
            if (player != null) {
                player.stop();
                player.release();
                player = null;

            }
        }
    }
    @Override
    public void setMenuVisibility(boolean menuVisible) {
        super.setMenuVisibility(menuVisible);
    }





    @Override
    public void onDestroy() {
        super.onDestroy();
        if (player != null) {
            // onDestroyView and onDestroy run the same teardown; whichever runs first sets player
            // to null, so the other does nothing.
            pausePlayer();

            player.stop();
            player.release();
            player = null;

        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (player != null) {
            pausePlayer();

            player.stop();
            player.release();
            player = null;

        }
    }

    @OnClick(R.id.show_image)
    public void onLayoutChange() {
        try {

            if (((ClubPreviewImages) requireActivity()).slideHandler != null) {
                ((ClubPreviewImages) requireActivity()).slideHandler.removeCallbacks(((ClubPreviewImages) requireActivity()).slideShowRunnable);
            }
            if (barsVisible) {
                ((ClubPreviewImages) requireActivity()).action_bar.setVisibility(View.GONE);
                ((ClubPreviewImages) requireActivity()).layout_footer.setVisibility(View.GONE);
                barsVisible = false;
                enterImmersiveMode();
            } else {
                ((ClubPreviewImages) requireActivity()).action_bar.setVisibility(View.VISIBLE);
                ((ClubPreviewImages) requireActivity()).layout_footer.setVisibility(View.VISIBLE);
                barsVisible = true;
                exitImmersiveMode();
            }
        } catch (Exception e) {
            TextHelper.logError(e, new StringBuilder("Exception : "), "TAG@@@");
        }
    }


    @Override
    public void onConnected(@Nullable Bundle bundle) {
        // No GoogleApiClient is held by this class, so the folder task gets null along with a
        // FragmentCallback for this fragment.
        ClubFinderCreateFolder createFolder = new ClubFinderCreateFolder(null, new FragmentCallback(this));


        createFolder.execute();

    }

    @Override
    public void onPause() {
        super.onPause();
        if (player != null) {
            pausePlayer();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Resumes only a player that survived; once released, player is null and nothing happens.
        if (player != null) {
            player.setPlayWhenReady(true);
            player.getPlaybackState();
        }
    }

    @Override
    public void onConnectionSuspended(int i) {

    }
}
