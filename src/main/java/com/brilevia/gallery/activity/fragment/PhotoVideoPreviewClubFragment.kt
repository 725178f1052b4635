/*
 * Shows one gallery item full screen, either an image loaded with Glide or a video played with
 * ExoPlayer, chosen by the "isVideo" argument and located by the "path" argument. onCreate copies
 * the arguments into mediaPath and isVideo, so it must run before onViewCreated and onResume,
 * which read them. onViewCreated sets the footer padding and, for images only, loads the picture.
 * onResume builds a fresh player for videos, binds it to the PlayerView and the host activity, and
 * starts it. The shared player field is what stopPlayback, setMenuVisibility and the destroy
 * callbacks act on.
 */
package com.brilevia.gallery.activity.fragment

import android.net.Uri
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.brilevia.gallery.R
import com.brilevia.gallery.activity.ClubHomeActivity
import com.brilevia.gallery.activity.ClubViewActivity
import com.brilevia.gallery.activity.WhatsAppStatusPreviewActivity
import com.brilevia.gallery.activity.getNavigationBarHeight
import com.brilevia.gallery.activity.hasNavigationBar
import com.brilevia.gallery.root.adaptor.enabled
import com.brilevia.gallery.root.commercial.isAdEnabled
import com.brilevia.gallery.widget.ClubTouchImageView
import com.google.android.exoplayer2.MediaItem
import com.google.android.exoplayer2.SimpleExoPlayer
import com.google.android.exoplayer2.source.ProgressiveMediaSource
import com.google.android.exoplayer2.trackselection.AdaptiveTrackSelection
import com.google.android.exoplayer2.trackselection.DefaultTrackSelector
import com.google.android.exoplayer2.ui.PlayerView
import com.google.android.exoplayer2.upstream.DefaultBandwidthMeter
import com.google.android.exoplayer2.upstream.DefaultDataSourceFactory
import com.google.android.exoplayer2.util.Util
import orbitGallery.PlayerControllerVisibilityListener
import orbitGallery.BackClickListener2

class PhotoVideoPreviewClubFragment : Fragment() {

    /**
     * Null until onResume builds a player for a video item; it stays null for images.
     */
    var player: SimpleExoPlayer? = null
    /**
     * Filled in onCreate. The string is parsed as a Uri both by the Glide image load and by the
     * ExoPlayer media source.
     */
    var mediaPath: String = ""
    var isVideo: Boolean = false

    /**
     * Pauses by clearing playWhenReady without stopping or releasing the player, so it stays
     * prepared. Does nothing when no player exists.
     */
    fun stopPlayback(){
        if (player != null){
            player!!.playWhenReady = false
            player!!.playbackState
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // At this point player is still null, so the override below only changes the base menu
        // visibility, and its stop/release branch does nothing.
        setMenuVisibility(false)
        // getString("path") is converted with toString, so a missing path becomes the text "null"
        // rather than a Kotlin null.
        arguments?.let { argument ->
            mediaPath = argument.getString("path").toString()
            argument.getString("date")
            argument.getString("duration")
            // Defaults to false, so a bundle without the flag is treated as an image.
            isVideo = argument.getBoolean("isVideo", false)
            argument.getBoolean("isFav", false)
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.fragment_club_media_preview, container, false)
    }

    override fun onDestroy() {
        super.onDestroy()
        if (player != null) {
            stopPlayback()
            player!!.stop()
            player!!.release()
        }
    }

    /**
     * Pauses the player through stopPlayback, then stops it and releases its resources when the
     * view is torn down.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        if (player != null) {
            stopPlayback()
            player!!.stop()
            player!!.release()
        }
    }

    override fun onResume() {
        super.onResume()

        Log.e("PhotoVideoPreview ", "PhotoVideoPreviewClubFragment  onResume")

        // The player is built only for video items and only while the shared enabled flag is true.
        // The status grids set that flag just before they open the preview.
        if (isVideo) {
            if (enabled) {
                if (isVideo) {
                    // A player left from an earlier resume is released and cleared first, so each
                    // resume starts from a newly built player.
                    if (player != null) {
                        player!!.release()
                        player = null
                    }
                    try {
                        // Switches the layout to video mode: the image container is hidden and the
                        // video container is shown.
                        requireView().findViewById<RelativeLayout>(R.id.layoutImages).visibility =
                            View.GONE
                        requireView().findViewById<RelativeLayout>(R.id.layoutVideo).visibility =
                            View.VISIBLE
                        // The same bandwidth meter instance feeds both the data source factory and
                        // the player.
                        val getbandwidthmeter = DefaultBandwidthMeter.Builder(requireContext()).build()

                        // The user-agent string is built from the context and the given name. The
                        // factory opens whatever Uri mediaPath parses to.
                        val getDataSourceFactory = DefaultDataSourceFactory(
                            requireContext(),
                            Util.getUserAgent(requireContext(), "com.brilevia.gallery"),
                            getbandwidthmeter
                        )

                        val getVideotrackselectionfactory: AdaptiveTrackSelection.Factory =
                            AdaptiveTrackSelection.Factory()

                        // DefaultTrackSelector is given the adaptive selection factory, so track
                        // choice can follow the bandwidth meter's estimates.
                        val mediaPlayer: SimpleExoPlayer = SimpleExoPlayer.Builder(requireContext())
                            .setTrackSelector(DefaultTrackSelector(requireContext(), getVideotrackselectionfactory))
                            .setBandwidthMeter(getbandwidthmeter)
                            .build()

                        requireView().findViewById<PlayerView>(R.id.videoView)
                            .setPlayer(mediaPlayer)

                        // A progressive source plays a single media file from one Uri.
                        val getmediasource: ProgressiveMediaSource =
                            ProgressiveMediaSource.Factory(getDataSourceFactory)
                                .createMediaSource(MediaItem.fromUri(Uri.parse(mediaPath)))

                        mediaPlayer.setMediaSource(getmediasource)
                        mediaPlayer.prepare()
                        // 0 is ExoPlayer's REPEAT_MODE_OFF, so playback stops at the end instead
                        // of looping.
                        mediaPlayer.repeatMode = 0
                        // The listener gets this fragment so it can react when the playback
                        // controls show or hide.
                        requireView().findViewById<PlayerView>(R.id.videoView)
                            .setControllerVisibilityListener(
                                PlayerControllerVisibilityListener(
                                    this
                                )
                            )
                        // The host may be any of these activities; hand the player to whichever it is
                        try {
                            (activity as ClubHomeActivity).player = mediaPlayer
                        } catch (e: ClassCastException) {
                            // If the host is none of the three activities, the last cast throws.
                            // The outer catch then handles it, so the player field is not assigned
                            // and playWhenReady is never set.
                            try {
                                (activity as WhatsAppStatusPreviewActivity).player =
                                    mediaPlayer
                            } catch (e: ClassCastException) {
                                (activity as ClubViewActivity).player = mediaPlayer
                            }
                        }
                        // Stored so that stopPlayback, setMenuVisibility and the destroy callbacks
                        // can reach this instance.
                        player = mediaPlayer
                        // Playback starts as soon as prepare() has buffered enough.
                        mediaPlayer.playWhenReady = true
                        mediaPlayer.playbackState
                    } catch (req1: NullPointerException) {
                        // Failures are only printed. The layout stays in whatever visibility state
                        // it had reached.
                        req1.printStackTrace()
                    } catch (req1: Exception) {
                        req1.printStackTrace()
                    }
                }
            }
        }
    }

    /**
     * Runs before onResume, so the footer padding is in place before any video controls appear.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        val padding: Int

        // Footer padding is changed only when the device shows a navigation bar; otherwise the
        // layout's own padding stays.
        if (hasNavigationBar(requireContext())) {
            if (isAdEnabled("preview_banner")) {
                // Falls back to 0 when the activity or its resources are null.
                padding = activity?.resources?.getDimension(R.dimen._50sdp)?.toInt() ?: 0
            } else {
                padding = 0
            }
            // Bottom padding is the banner allowance plus the navigation bar height. For example,
            // with the ad disabled and a 48 px bar, the padding is 0 + 48 = 48 px.
            requireView().findViewById<LinearLayout>(R.id.layoutPlayerFooter).setPadding(
                0, 0, 0,
                padding
                        + getNavigationBarHeight(activity as AppCompatActivity)
            )
        }

        // Videos are set up in onResume; this branch handles images only.
        if (!isVideo) {
            // A tap on the image is handed to BackClickListener2 with this fragment.
            requireView().findViewById<ClubTouchImageView>(R.id.showImage).setOnClickListener(
                BackClickListener2(this)
            )
            try {
                requireView().findViewById<RelativeLayout>(R.id.layoutImages).visibility =
                    View.VISIBLE
                requireView().findViewById<RelativeLayout>(R.id.layoutVideo).visibility =
                    View.GONE
                // DiskCacheStrategy.ALL keeps both the source data and the decoded result on disk.
                // ic_holder shows until the load finishes.
                Glide.with(requireContext())
                    .load(Uri.parse(mediaPath))
                    .placeholder(R.drawable.ic_holder)
                    .diskCacheStrategy(DiskCacheStrategy.ALL).into(requireView().findViewById<ImageView>(R.id.showImage))
            } catch (e: IllegalStateException) {
                // IllegalStateException from requireContext or requireView is printed; any other
                // exception is dropped silently.
                e.printStackTrace()
            } catch (ignored: Exception) {
            }
        }
    }

    /**
     * When shown, an existing player resumes playing. When hidden, it is stopped and released, and
     * the next onResume builds a new one.
     */
    override fun setMenuVisibility(menuVisible: Boolean) {
        super.setMenuVisibility(menuVisible)
        if (menuVisible) {
            if (player != null) {
                player!!.playWhenReady = true
                this.player!!.playbackState
            }
        } else {
            if (player != null) {
                player!!.stop()
                player!!.release()
            }
        }
    }

    companion object {
        const val DEFAULT_INDEX = 0
    }
}
