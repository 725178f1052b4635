/*
 * Builds the albums home screen. It has fixed square tiles (camera, videos, favourites, bin,
 * WhatsApp, documents, game), each a third of the screen wide, and a horizontal two-row list of
 * folder albums backed by ClubAlbumsAdapter. onViewCreated must run first. It installs the custom
 * toolbar view, reads the sort settings, measures the tiles and only then builds the adapter,
 * because resetActionBar and the adapter callbacks need actionbarView and clubAlbumsAdapter. The
 * selection lives in selectedItems, which is shared with the adapter, and the adapter's click
 * callback switches the toolbar between a sort view and a selection view. Navigation goes through
 * the host activity's navigateToStance, often behind a full-screen ad whose onOpened and onClosed
 * both perform the same action.
 */
package com.brilevia.gallery.activity.fragment

import android.os.Build
import android.os.Bundle
import android.util.DisplayMetrics
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout

import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.brilevia.gallery.R
import com.brilevia.gallery.activity.ClubHomeActivity
import com.brilevia.gallery.activity.ClubRootActivity
import com.brilevia.gallery.root.adaptor.ClubAlbumsAdapter
import com.brilevia.gallery.root.adaptor.enabled
import com.brilevia.gallery.root.app_media.allPhotos
import com.brilevia.gallery.root.app_media.favorites
import com.brilevia.gallery.root.app_media.folderAlbums
import com.brilevia.gallery.root.app_media.updateAllPhotos
import com.brilevia.gallery.root.app_media.videos
import com.brilevia.gallery.root.club_callback.ClubAdaptorClickListener
import com.brilevia.gallery.root.club_callback.ClubHideVision
import com.brilevia.gallery.root.club_callback.ClubKeyBack
import com.brilevia.gallery.root.commercial.ClubFullScreenListener
import com.brilevia.gallery.root.database.gameImageBaseUrl
import com.brilevia.gallery.root.database.db_api.getActionbarGame
import com.brilevia.gallery.root.database.db_api.getAppSetting
import com.brilevia.gallery.root.database.schema.SchemaGames
import com.brilevia.gallery.root.practicality.Stance
import com.brilevia.gallery.root.practicality.loadImage
import com.google.android.material.bottomnavigation.BottomNavigationView

import orbitGallery.AlbumsViewClickListener
import orbitGallery.DocumentClickListener
import orbitGallery.GameClickListener
import orbitGallery.OptionsClickListener
import orbitGallery.SortClickListener
import orbitGallery.ViewAllClickListener

class ClubAlbumsFragment : Fragment(), ClubKeyBack, ClubHideVision {

    /**
     * This is assigned only in setupRecycleView. Calling resetActionBar or openAlbumPreview before
     * then throws UninitializedPropertyAccessException.
     */
    lateinit var clubAlbumsAdapter: ClubAlbumsAdapter
    /**
     * setupRecycleView hands this same map object to the adapter, and resetActionBar empties it
     * when leaving selection mode.
     */
    val selectedItems = HashMap<String, Boolean>()

    /**
     * This is one third of the display width in whole pixels. For example, 1080 px gives 360, and
     * 1081 px also gives 360 because the division is an integer division.
     */
    var columnWidth = 0
    var spacing = 0
    /**
     * Both sort values are placeholders. onViewCreated replaces them with stored app settings
     * before the adapter is built.
     */
    var sortDirection = " DESC"
    var sortField = " DESC"
    /**
     * The toolbar view is inflated by the activity in onViewCreated. Every toolbar lookup in this
     * class goes through it, so it must be set before any callback or resetActionBar runs.
     */
    lateinit var actionbarView: View

    /**
     * Leaves selection mode: it shows the title, hides the count and removes the up arrow. Unlike
     * the adapter's zero-selection branch, it does not change layoutSort, layoutActionbar or the
     * delete and option icons.
     */
    fun resetActionBar() {
        actionbarView.findViewById<AppCompatTextView>(R.id.actionbarTitle).visibility = View.VISIBLE
        actionbarView.findViewById<AppCompatTextView>(R.id.actionbarSelection).visibility = View.GONE
        (activity as AppCompatActivity).supportActionBar?.setDisplayHomeAsUpEnabled(
            false
        )
        // The map is emptied before the adapter recounts, so the recount sees no selection.
        selectedItems.clear()
        clubAlbumsAdapter.refreshCheckedCount()
    }

    /**
     * The adapter takes the current columnWidth, sort values and selectedItems as they stand when
     * it is built. That is why onViewCreated calls this only after computing them.
     */
    fun setupRecycleView() {
        clubAlbumsAdapter =
            ClubAlbumsAdapter(
                columnWidth,
                sortDirection,
                sortField,
                selectedItems,
                object : ClubAdaptorClickListener {
                    // i is the number of selected albums
                    override fun onItemClick(i: Int) {
                        // A positive count switches the toolbar to selection mode: the sort row is
                        // hidden, delete and options are shown, the count is displayed (3 selected
                        // shows "3") and the up button uses a close icon. A count of zero restores
                        // the sort row and title and hides every action icon.
                        if (i > 0) {
                            actionbarView.findViewById<LinearLayout>(R.id.layoutActionbar)
                                ?.visibility = View.VISIBLE

                            actionbarView.findViewById<RelativeLayout>(R.id.layoutSort)
                                ?.visibility = View.GONE

                            actionbarView.findViewById<AppCompatTextView>(R.id.actionbarTitle).visibility =
                                View.GONE
                            actionbarView.findViewById<AppCompatImageView>(R.id.actionDeleteActionBar).visibility =
                                View.VISIBLE
                            actionbarView.findViewById<AppCompatImageView>(R.id.actionOptionActionBar).visibility =
                                View.VISIBLE
                            actionbarView.findViewById<AppCompatImageView>(R.id.actionShareActionBar).visibility =
                                View.GONE
                            actionbarView.findViewById<AppCompatImageView>(R.id.actionFavActionBar).visibility =
                                View.GONE
                            actionbarView.findViewById<AppCompatTextView>(R.id.actionbarSelection).visibility =
                                View.VISIBLE
                            actionbarView.findViewById<AppCompatTextView>(R.id.actionbarSelection)
                                .text = i.toString()
                            (activity as AppCompatActivity).supportActionBar?.setDisplayHomeAsUpEnabled(
                                true
                            )
                            (activity as AppCompatActivity).supportActionBar?.setHomeAsUpIndicator(
                                R.drawable.ic_close
                            )

                        } else {
                            actionbarView.findViewById<AppCompatImageView>(R.id.actionDeleteActionBar).visibility =
                                View.GONE
                            actionbarView.findViewById<AppCompatImageView>(R.id.actionOptionActionBar).visibility =
                                View.GONE
                            actionbarView.findViewById<RelativeLayout>(R.id.layoutSort)
                                ?.visibility = View.VISIBLE
                            actionbarView.findViewById<LinearLayout>(R.id.layoutActionbar)
                                ?.visibility = View.GONE
                            actionbarView.findViewById<AppCompatImageView>(R.id.actionShareActionBar).visibility =
                                View.GONE
                            actionbarView.findViewById<AppCompatImageView>(R.id.actionFavActionBar).visibility =
                                View.GONE
                            actionbarView.findViewById<AppCompatTextView>(R.id.actionbarTitle).visibility =
                                View.VISIBLE
                            actionbarView.findViewById<AppCompatTextView>(R.id.actionbarSelection).visibility =
                                View.GONE
                            actionbarView.findViewById<AppCompatTextView>(R.id.actionbarSelection)
                                .text = ""
                            (activity as AppCompatActivity).supportActionBar?.setDisplayHomeAsUpEnabled(
                                false
                            )
                        }
                    }

                    // Long presses are ignored here.
                    override fun onItemLongClick(i: Int) {}

                    // The click is logged first, then an ad is shown. Whichever ad callback runs
                    // opens the preview for album position i.
                    override fun onItemSelect(i: Int) {
                        val bundle=Bundle().apply {
                            putString("name","Albums Click")
                        }
                        (activity as ClubHomeActivity).logAdEvent(bundle,"ClubAlbumsFragment")
                        (activity as ClubHomeActivity).showFullScreenAd(object : ClubFullScreenListener {
                            override fun onOpened() {
                                openAlbumPreview(i)
                            }
                            override fun onClosed() {
                                openAlbumPreview(i)
                            }
                        })
                    }
                })
        // Any exception, such as requireView throwing when the fragment has no view, is swallowed.
        // In that case the adapter is built but never attached to the list.
        try {
            requireView().findViewById<RecyclerView>(R.id.moreAlbumsList).adapter =
                clubAlbumsAdapter
        } catch (ex: Exception) {
        }
    }

    /**
     * The layout is returned unattached, because the fragment manager adds it to the container
     * itself.
     */
    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View? {

        return inflater.inflate(R.layout.fragment_club_albums, container, false)
    }

    /**
     * Only the back key is handled. It logs the event and goes to the all-photos screen, and it
     * returns true even if that step threw. Every other key returns false so it passes on.
     */
    override fun onKeyDown(i: Int, super_key_down: KeyEvent?): Boolean {
        var treated = false
        if (i == KeyEvent.KEYCODE_BACK) {
            try {
                val bundle=Bundle().apply {
                    putString("name","on_back_bottom")
                }
                (activity as ClubHomeActivity).logAdEvent(bundle,"ClubAlbumsFragment")
                (activity as ClubHomeActivity).navigateToStance(
                    Stance.CLUB_ALL_PHOTOS_VIDEOS, Bundle().apply {
                    })
            } catch (ex: Exception) {
            }
            treated = true
        }
        return treated
    }

    /**
     * The toolbar home button has two meanings. While layoutActionbar is visible (selection mode)
     * it only leaves selection mode. Otherwise it logs, shows an ad and returns to all photos.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return if (item.itemId == android.R.id.home) {
            if (actionbarView.findViewById<LinearLayout>(R.id.layoutActionbar)?.visibility == View.VISIBLE) {
                resetActionBar()
            } else {
                val bundle=Bundle().apply {
                    putString("name","on_back_top")
                }
                (activity as ClubHomeActivity).logAdEvent(bundle,"FolderAlbumsClubClub")
                (activity as ClubRootActivity).showFullScreenAd(object : ClubFullScreenListener {
                    override fun onOpened() {
                        openAllPhotos()
                    }

                    override fun onClosed() {
                        openAllPhotos()
                    }

                })

            }
            return true
        } else {
            return super.onOptionsItemSelected(item)
        }
    }

    /**
     * The adapter package's shared enabled flag is cleared every time this screen resumes.
     * onNavClick and openAlbumPreview clear it again before leaving.
     */
    override fun onResume() {
        super.onResume()
        enabled = false
    }


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The toolbar view must be set before anything else in this method reads actionbarView.
        actionbarView = (activity as ClubHomeActivity).inflateCustomToolbar()
        (activity as AppCompatActivity).supportActionBar?.customView=actionbarView
        actionbarView.findViewById<RelativeLayout>(R.id.layoutSort).visibility = View.VISIBLE
        // The fragment opts into the options menu so that onOptionsItemSelected receives the home
        // button.
        setHasOptionsMenu(true)

        // The stored setting returns the sentinel "NO_DATA_FOUND" or the text "null" when unset.
        // Both cases fall back to the defaults below.
        sortDirection = getAppSetting(
            (activity as ClubHomeActivity).getRealm(), 5
        )
        if (sortDirection == "NO_DATA_FOUND" || sortDirection == "null") {
            sortDirection = " DESC"
        }
        sortField = getAppSetting(
            (activity as ClubHomeActivity).getRealm(), 4
        )
        if (sortField == "NO_DATA_FOUND" || sortField == "null") {
            sortField = "DATE"
        }

        // If activity is null, the metrics keep widthPixels 0. columnWidth then becomes 0 and
        // every tile gets a negative size of minus spacing.
        val metrics = DisplayMetrics()
        activity?.windowManager?.defaultDisplay?.getMetrics(metrics)

        columnWidth = metrics.widthPixels / 3
        // getDimension already returns pixels, so it is used as is. For
        // example, 15 px gives each tile below 360 - 15 = 345 px square.
        spacing =
            (activity?.resources!!.getDimension(R.dimen._5sdp).toInt())

        // All nine fixed tiles get the same square size, columnWidth minus spacing, so they line
        // up as a three-column grid.
        requireView().findViewById<RelativeLayout>(R.id.layoutWhatsApp).layoutParams.height=columnWidth-spacing
        requireView().findViewById<RelativeLayout>(R.id.layoutWhatsApp).layoutParams.width=columnWidth-spacing
        requireView().findViewById<RelativeLayout>(R.id.layoutCamera).layoutParams.height=columnWidth-spacing
        requireView().findViewById<RelativeLayout>(R.id.layoutCamera).layoutParams.width=columnWidth-spacing

        requireView().findViewById<RelativeLayout>(R.id.layoutAll).layoutParams.height=columnWidth-spacing
        requireView().findViewById<RelativeLayout>(R.id.layoutAll).layoutParams.width=columnWidth-spacing

        requireView().findViewById<RelativeLayout>(R.id.layoutFav).layoutParams.height=columnWidth-spacing
        requireView().findViewById<RelativeLayout>(R.id.layoutFav).layoutParams.width=columnWidth-spacing

        requireView().findViewById<RelativeLayout>(R.id.layoutBin).layoutParams.height=columnWidth-spacing
        requireView().findViewById<RelativeLayout>(R.id.layoutBin).layoutParams.width=columnWidth-spacing

        requireView().findViewById<RelativeLayout>(R.id.layoutGame).layoutParams.height=columnWidth-spacing
        requireView().findViewById<RelativeLayout>(R.id.layoutGame).layoutParams.width=columnWidth-spacing

        requireView().findViewById<RelativeLayout>(R.id.layoutDocument).layoutParams.height=columnWidth-spacing
        requireView().findViewById<RelativeLayout>(R.id.layoutDocument).layoutParams.width=columnWidth-spacing

        requireView().findViewById<RelativeLayout>(R.id.layoutTemp).layoutParams.height=columnWidth-spacing
        requireView().findViewById<RelativeLayout>(R.id.layoutTemp).layoutParams.width=columnWidth-spacing

        requireView().findViewById<RelativeLayout>(R.id.layoutTemp1).layoutParams.height=columnWidth-spacing
        requireView().findViewById<RelativeLayout>(R.id.layoutTemp1).layoutParams.width=columnWidth-spacing

        requireView().findViewById<AppCompatTextView>(R.id.actionViewAll)
            .setOnClickListener (ViewAllClickListener(this,0))

        actionbarView.findViewById<AppCompatImageView>(R.id.actionOptionMainHomeActionBar).visibility =
            View.VISIBLE
        actionbarView.findViewById<AppCompatImageView>(R.id.actionSort).visibility =
            View.VISIBLE


        actionbarView.findViewById<AppCompatImageView>(R.id.actionOptionMainHomeActionBar)
            .setOnClickListener (OptionsClickListener(this,1))

        // Game enabled for the albums grid
        val game = (this.activity as ClubHomeActivity).run {
            // Only the first game with both isActionbar and enable equal to 1 is used. If there is
            // none, the tile is made INVISIBLE rather than GONE, so it keeps its place in the
            // grid.
            val query = getRealm().where(SchemaGames::class.java)
                .equalTo("isActionbar", Integer.parseInt("1")).equalTo("enable", Integer.parseInt("1"))
            query.findFirst()
        }

        if (game != null) {
            requireView().findViewById<RelativeLayout>(R.id.layoutGame).visibility = View.VISIBLE
            requireView().findViewById<AppCompatTextView>(R.id.gameTitle).text = game.icon
            // The image address is gameImageBaseUrl followed by the game's subtitle, while the title
            // text comes from its icon field.
            Glide.with(requireContext()).load(gameImageBaseUrl + game!!.subtitle)
                .diskCacheStrategy(DiskCacheStrategy.ALL).into(
                    requireView().findViewById<ImageView>(R.id.layoutGameClick)
                )
            requireView().findViewById<RelativeLayout>(R.id.layoutGame).setOnClickListener (GameClickListener(this,game,0))
        } else {
            requireView().findViewById<RelativeLayout>(R.id.layoutGame).visibility = View.INVISIBLE
        }

        (this.activity as ClubHomeActivity).run {
            // The toolbar game icon is a separate lookup from the grid tile. It is hidden with
            // GONE when no game is found.
            val gameDetail = getActionbarGame(getRealm())
            if(gameDetail!=null){
                actionbarView.findViewById<AppCompatImageView>(R.id.layoutGameActinonbar)
                    .visibility=View.VISIBLE
                Glide.with(requireContext()).load(gameImageBaseUrl + gameDetail!!.subtitle)
                    .diskCacheStrategy(DiskCacheStrategy.ALL).into(
                        actionbarView.findViewById<AppCompatImageView>(R.id.layoutGameActinonbar))
                // Inside run, this is the activity, so the fragment is named explicitly for the
                // listener.
                actionbarView.findViewById<AppCompatImageView>(R.id.layoutGameActinonbar)
                    .setOnClickListener (GameClickListener(this@ClubAlbumsFragment,gameDetail!!,
                        1))
            }else{
                actionbarView.findViewById<AppCompatImageView>(R.id.layoutGameActinonbar)
                    .visibility=View.GONE
            }
        }


        actionbarView.findViewById<AppCompatImageView>(R.id.actionSort)
            .setOnClickListener (SortClickListener(this,1))
        actionbarView.findViewById<AppCompatImageView>(R.id.actionOptionActionBar)
            .setOnClickListener (AlbumsViewClickListener(this,1))
        actionbarView.findViewById<AppCompatImageView>(R.id.actionDeleteActionBar)
            .setOnClickListener (ViewAllClickListener(this,2))

        // Each folder whose path equals "Camera", ignoring case, sets the camera tile. The count
        // text is written even for an empty folder ("0 items"), but the preview image only when
        // there is a first item. If several folders match, the last one wins.
        folderAlbums.forEach { item ->
            if (item.folderPath.equals("Camera", true)) {
                if (item.items.size > 0) {
                    val photo = item.items.get(0).uri
                    val actionBarDefaultItem =
                        requireView().findViewById<AppCompatImageView>(R.id.previewCamera)
                    loadImage(photo, actionBarDefaultItem)
                }
                requireView().findViewById<AppCompatTextView>(R.id.CameraSize).text =
                    "${item.items.size} items"
            }
        }

        // When there are no videos, the preview and count keep whatever the layout defines.
        if (videos.size > 0) {
            val photo = videos[0].uri
            val actionBarDefaultItem = requireView().findViewById<AppCompatImageView>(R.id.videoAll)
            loadImage(photo, actionBarDefaultItem)
            requireView().findViewById<AppCompatTextView>(R.id.videoSize).text =
                "${videos.size} items"
        }

        // With a horizontal orientation, a span count of 2 means two rows that scroll sideways.
        val gridLayoutManager = GridLayoutManager(getContext(), 2, RecyclerView.HORIZONTAL, false)
        requireView().findViewById<RecyclerView>(R.id.moreAlbumsList).layoutManager =
            gridLayoutManager
        // The adapter is built only after the layout manager is set and the sort values and column
        // width are known.
        setupRecycleView()
        requireView().findViewById<RelativeLayout>(R.id.layoutWhatsAppClick)
            .setOnClickListener(DocumentClickListener(this,0))
        requireView().findViewById<RelativeLayout>(R.id.layoutFavClick)
            .setOnClickListener  (OptionsClickListener(this,0))
        requireView().findViewById<RelativeLayout>(R.id.layoutBinClick)
            .setOnClickListener (SortClickListener(this,0))
        requireView().findViewById<AppCompatImageView>(R.id.videoAll)
            .setOnClickListener (AlbumsViewClickListener(this,0))
        requireView().findViewById<AppCompatImageView>(R.id.previewCamera)
            .setOnClickListener (ViewAllClickListener(this,1))

        // The PDF row is shown only below Android 10 (API 29). From API 29 on, it keeps its layout
        // visibility.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q) {
            requireView().findViewById<LinearLayout>(R.id.layoutPdf).visibility = View.VISIBLE
        }
        requireView().findViewById<RelativeLayout>(R.id.layoutDocClick)
            .setOnClickListener(DocumentClickListener(this,1))
    }

    /**
     * This maps the clicked view's id to a destination screen. Any other id does nothing beyond
     * clearing enabled. The camera tile passes albumName "Camera", and "view all" hides the bottom
     * navigation bar before leaving.
     */
    fun onNavClick(v: View) {
        enabled = false
        when (v.id) {
            R.id.layoutBinClick -> {
                (activity as ClubHomeActivity).navigateToStance(
                    Stance.CLUB_TRASH_RECYCLE_BIN, Bundle().apply {
                    })
            }

            R.id.videoAll -> {
                (activity as ClubHomeActivity).navigateToStance(
                    Stance.CLUB_VIDEO_ALL, Bundle().apply {
                    })
            }

            R.id.layoutDocClick -> {
                (activity as ClubHomeActivity).navigateToStance(
                    Stance.CLUB_PDF, Bundle().apply {
                    })
            }

            R.id.layoutWhatsAppClick -> {
                (activity as ClubHomeActivity).navigateToStance(
                    Stance.CLUB_WHATS_APP_STATUS, Bundle().apply {
                    })
            }

            R.id.layoutFavClick -> {
                (activity as ClubHomeActivity).navigateToStance(
                    Stance.CLUB_FAVOURITE, Bundle().apply {
                    })
            }

            R.id.previewCamera -> {
                val bundle = Bundle()
                bundle.putString("albumName", "Camera")
                (activity as ClubHomeActivity).navigateToStance(Stance.CLUB_FOLDER_ALBUMS_PREVIEW, bundle)
            }

            R.id.actionViewAll ->{
                (activity as ClubHomeActivity).findViewById<BottomNavigationView>(R.id.navView).visibility=View.GONE
                (activity as ClubHomeActivity).navigateToStance(
                    Stance.CLUB_FOLDER_ALBUMS_ALL, Bundle().apply {
                    })
            }
        }
    }

    /**
     * This wraps onNavClick behind a full-screen ad, with the same view passed to both callbacks.
     */
    fun onClickWithAd(v: View) {
        (activity as ClubHomeActivity).showFullScreenAd(object : ClubFullScreenListener {
            override fun onOpened() {
                onNavClick(v)
            }

            override fun onClosed() {
                onNavClick(v)
            }
        })
    }

    /**
     * This uses the same logging and navigation as the back key, and any exception is swallowed.
     */
    fun openAllPhotos() {
        try {
            val bundle=Bundle().apply {
                putString("name","on_back_bottom")
            }
            (activity as ClubHomeActivity).logAdEvent(bundle,"ClubAlbumsFragment")
            (activity as ClubHomeActivity).navigateToStance(
                Stance.CLUB_ALL_PHOTOS_VIDEOS, Bundle().apply {
                }
            )
        } catch (ex: Exception) {
        }
    }

    /**
     * The previewed album replaces both shared lists. favorites and allPhotos are emptied, then a
     * new list copied from album i's items is handed to updateAllPhotos. i must be a valid index
     * into the adapter's folderAlbums, or an IndexOutOfBoundsException is thrown.
     */
    fun openAlbumPreview(i: Int) {
        enabled = false
        if (favorites.size > 0) {
            favorites.clear()
        }
        if (allPhotos.size > 0) {
            allPhotos.clear()
        }
        updateAllPhotos(ArrayList(clubAlbumsAdapter.folderAlbums[i].items))
        val bundle = Bundle()
        bundle.putString(
            "albumName",
            clubAlbumsAdapter.folderAlbums[i].folderPath
        )
        (activity as ClubHomeActivity).navigateToStance(
            Stance.CLUB_FOLDER_ALBUMS_PREVIEW,
            bundle
        )
    }

    /**
     * ClubHideVision requires this method; it does nothing on this screen.
     */
    override fun hide() {
    }

}
