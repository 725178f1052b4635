/*
 * Shows the device's photos and videos as a pinch-zoomable grid with drag selection, and switches
 * to a full-screen pager that previews the favorites list. Grid data is copied from the shared
 * photos list into allPhotos, which the day, month and year adapters and the grid delete and move
 * paths read, while the pager is built over favorites. Selection state lives in selectedUris and
 * selectedPaths; the adapter and the drag listener fill it, and onActivityResult reads it. The
 * view getters need a created view, so grid and pager setup can only run from onViewCreated
 * onward. Opening items and moving media first pass through the host activity's full-screen ad and
 * then continue in listener classes.
 */
package com.brilevia.gallery.activity.fragment

import android.annotation.SuppressLint
import android.app.Activity
import android.app.Dialog
import android.content.Context
import android.content.Intent
import android.content.res.Configuration
import android.graphics.Color
import android.graphics.Point
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.util.Log
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.MenuItem
import android.view.ScaleGestureDetector
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.RelativeLayout
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.AppCompatButton
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.documentfile.provider.DocumentFile
import androidx.fragment.app.Fragment
import com.google.android.material.appbar.AppBarLayout
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.brilevia.gallery.R
import com.brilevia.gallery.activity.ClubHomeActivity
import com.brilevia.gallery.activity.ClubRootActivity
import com.brilevia.gallery.activity.enableFullLayout
import com.brilevia.gallery.activity.getNavigationBarHeight
import com.brilevia.gallery.activity.getToolbarHeight
import com.brilevia.gallery.activity.hasNavigationBar
import com.brilevia.gallery.activity.showSystemUi
import com.brilevia.gallery.root.adaptor.ClubPhotoVideoPreviewPagerAdapter
import com.brilevia.gallery.root.adaptor.MonthsPhotoVideoAdapter
import com.brilevia.gallery.root.adaptor.PhotosVideosClubAdapter
import com.brilevia.gallery.root.adaptor.YearsPhotoVideoAdapter
import com.brilevia.gallery.root.adaptor.enabled
import com.brilevia.gallery.root.app_media.ClubPhotosVideosData
import com.brilevia.gallery.root.app_media.allPhotos
import com.brilevia.gallery.root.app_media.favorites
import com.brilevia.gallery.root.app_media.isFirstLaunch
import com.brilevia.gallery.root.app_media.photos
import com.brilevia.gallery.root.app_media.updateAllPhotos
import com.brilevia.gallery.root.club_callback.ClubAdaptorClickListener
import com.brilevia.gallery.root.club_callback.ClubHideVision
import com.brilevia.gallery.root.club_callback.ClubKeyBack
import com.brilevia.gallery.root.club_callback.ClubZoomVision
import com.brilevia.gallery.root.commercial.getAdList
import com.brilevia.gallery.root.commercial.isAdEnabled
import com.brilevia.gallery.root.commercial.preloadAd
import com.brilevia.gallery.root.database.db_api.getActionbarGame
import com.brilevia.gallery.root.database.db_api.getAppSetting
import com.brilevia.gallery.root.database.db_api.getFavorite
import com.brilevia.gallery.root.practicality.getMimeType
import com.brilevia.gallery.root.practicality.spanCount
import com.brilevia.gallery.root.practicality.SpanCountScaleGestureListener
import com.brilevia.gallery.root.practicality.Stance
import com.brilevia.gallery.root.supplement.showToast
import com.brilevia.gallery.root.vision.ClubDragSelectTouchListener
import com.brilevia.gallery.root.database.gameImageBaseUrl
import com.brilevia.gallery.recyclerviewfastscroll.FastScroller
import com.brilevia.gallery.root.vision.ClubViewPager
import orbitGallery.CancelClickListener
import orbitGallery.ContinueClickListener
import orbitGallery.DeleteBackListener
import orbitGallery.DeleteConfirmListener
import orbitGallery.DialogCancelListener
import orbitGallery.DialogSizer
import orbitGallery.DialogWindows
import orbitGallery.DismissLayoutClickListener
import orbitGallery.EditSortListener
import orbitGallery.OptionFavoriteListener
import orbitGallery.PhotosTouchListener
import orbitGallery.PreviewSelectionHelper
import orbitGallery.ShareOptionListener
import orbitGallery.WindowStyler
import java.io.File
import java.io.OutputStream
import java.nio.file.Files
import java.util.concurrent.ArrayBlockingQueue
import java.util.concurrent.ThreadPoolExecutor
import java.util.concurrent.TimeUnit

/**
 * Implements the back-key and hide callbacks so the host can send the back button and bar toggling
 * here; the view getters below look views up by id on every access instead of holding references.
 */
class AllPhotoVideoClubClub : Fragment(),
    ClubKeyBack, ClubHideVision {

    /**
     * Hide requests are sent into toggleBars, which chooses between immersive mode and restoring
     * the bars.
     */
    override fun hide() {
            toggleBars()
        }

    /**
     * Selection action group inside the custom action bar, shown while items are selected; its
     * visibility decides what back and home do.
     */
    var selectionLayout: LinearLayout? = null
    /**
     * Sort control group in the same action bar, shown in place of the selection group when
     * nothing is selected.
     */
    var sortLayout: RelativeLayout? = null
    lateinit var actionbarView: View
    /**
     * Size of photos captured in onViewCreated; reloadPhotos rebuilds the grid only when the
     * current size differs from it.
     */
    var savedItemCount = 0
    /**
     * Replaced on every setRecycleView call; the isInitialized check there removes the old
     * listener from the RecyclerView first.
     */
    lateinit var mClubDragSelectTouchListener: ClubDragSelectTouchListener
    var adapter: PhotosVideosClubAdapter? = null
    var scaleGestureDetector: ScaleGestureDetector? = null
    /**
     * Selection keyed by media Uri; the drag listener also stores false for items dragged out of
     * the selection, so readers must check the value, not only the key.
     */
    val selectedUris = hashMapOf<Uri, Boolean>()
    val selectedPaths = hashMapOf<String, Boolean>()
    lateinit var clubPhotoVideoPreviewPagerAdapter: ClubPhotoVideoPreviewPagerAdapter
    /**
     * Filled from the path argument; a missing argument becomes the text null through toString,
     * which is why onViewCreated compares against that string.
     */
    var folderPath : String = ""
    var onTouchCoods = Point(1, 1)
    /**
     * When false, the day grid doubles its column count; set in onCreate and
     * onConfigurationChanged.
     */
    var isPortrait = true
    /**
     * Passed to the grid adapter on every setData; set to false on first launch before the grid is
     * built.
     */
    var showHeaders = true
    var mediaList = arrayListOf<ClubPhotosVideosData>()
    /**
     * Passed unchanged to all three adapters; replaced in onViewCreated by app setting 3, falling
     * back to this value.
     */
    var sortOrder = " DESC"
    /**
     * Main-looper handler created in onViewCreated; posting the runnable drives the slideshow, and
     * toggleBars removes it.
     */
    var handler: Handler? = null
    /**
     * Slideshow step: advances the pager by one page, wraps to page 0 after the last favorite,
     * then posts itself again after 4000 ms. With five favorites, page 4 goes back to 0 and page 2
     * goes to 3.
     */
    private var runnable: Runnable = object : Runnable {
        override fun run() {
            try {
                val lastPosition = favorites.size - 1
                val currentPosition = binding.vpPhotoView.currentItem
                // Pager failures are swallowed here so that the repost below still runs and the
                // slideshow keeps going.
                try {
                    if (lastPosition == currentPosition) {
                        binding.vpPhotoView.setCurrentItem(0, true)
                    } else {
                        binding.vpPhotoView.setCurrentItem(
                            binding.vpPhotoView.currentItem + 1,
                            true
                        )
                    }
                } catch (_: Exception) {
                }
                handler?.postDelayed(this, 4000L)
            } catch (_: Exception) {
            }
        }
    }
    /**
     * Returns the fragment itself, so binding.x reaches the view getters below as a view binding
     * would.
     */
    private val binding: AllPhotoVideoClubClub
        get() = this
    /**
     * Looks up a view in the fragment's root on each call; requireView throws
     * IllegalStateException before the view exists or after it is destroyed.
     */
    private fun <T : View> view(id: Int): T = requireView().findViewById(id)
    val vpPhotoView: ClubViewPager get() = view(R.id.vpPhotoView)
    val rcvPhotosResult: RecyclerView get() = view(R.id.rcvPhotosResult)
    val rcvPhotosResultMonths: RecyclerView get() = view(R.id.rcvPhotosResultMonths)
    val rcvPhotosResultYear: RecyclerView get() = view(R.id.rcvPhotosResultYear)
    val layoutList: RelativeLayout get() = view(R.id.layoutList)
    val layoutViewpager: RelativeLayout get() = view(R.id.layoutViewpager)
    val actionBarPreview: RelativeLayout get() = view(R.id.actionBarPreview)
    val layoutFooterView: LinearLayout get() = view(R.id.layoutFooterView)
    val layoutAdsContainerBannerView: LinearLayout get() = view(R.id.layoutAdsContainerBannerView)
    val fastscroll: FastScroller get() = view(R.id.fastscroll)
    val progressBar: View get() = view(R.id.progressBar)
    val imageFavIcon: AppCompatImageView get() = view(R.id.imageFavIcon)
    val actionBackPreview: View get() = view(R.id.actionBackPreview)
    val actionShare: View get() = view(R.id.actionShare)
    val actionEdit: View get() = view(R.id.actionEdit)
    val actionDelete: View get() = view(R.id.actionDelete)
    val actionOption: View get() = view(R.id.actionOption)

    /**
     * Returns from preview to the list: clears enabled and restores the bars and the list. If
     * savedItemCount is 120 and photos now holds 118, allPhotos gets a fresh copy and the adapter
     * is fully reset; equal sizes leave the grid as it is.
     */
    fun reloadPhotos() {
        enabled = false
        showPreviewBars()
        showListLayout()
        if (savedItemCount != photos.size) {
            updateAllPhotos(ArrayList(photos))
            adapter?.setData(allPhotos, true, showHeaders)
            Log.e(
                "adsCloseEvent11",
                "size - $savedItemCount & mClubPhotosVideosDataList - ${allPhotos.size}"
            )
        }
    }

    /**
     * Clears both selection maps and asks the adapter to recount; this method only turns off the
     * home-as-up arrow and does not itself switch the selection and sort groups back.
     */
    fun exitSelectionMode() {
        val actionBar = (activity as AppCompatActivity).supportActionBar
        if (actionBar != null) {
            actionBar.setDisplayHomeAsUpEnabled(false)
        }
        selectedUris.clear()
        selectedPaths.clear()
        adapter?.countSelected()
    }

    /**
     * Builds a confirmation dialog that can only be closed through its buttons. The title is
     * delete_title formatted with the item count, so 3 items puts 3 in the title. from names the
     * caller (main for grid selection, preview for pager selection) and is passed on to
     * DeleteConfirmListener.
     */
    fun showDeleteDialog(paths: ArrayList<ClubPhotosVideosData>, from: String) {
        val dialog = Dialog(requireContext())
        DialogWindows.setup(dialog, 1, R.layout.dialog_club_trash_recylebin_confirm)?.apply {
            addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN)
        }

        dialog.window?.let { WindowStyler.style(0, it) }
        dialog.setCanceledOnTouchOutside(false)
        dialog.setCancelable(false)

        dialog.findViewById<AppCompatTextView>(R.id.dialogTitle).text =
            activity?.resources?.getString(R.string.delete_title)?.let { String.format(it, paths.size) }
        dialog.findViewById<AppCompatButton>(R.id.actionNo).setOnClickListener(
            DialogCancelListener(dialog, 1)
        )
        dialog.findViewById<AppCompatButton>(R.id.actionYes).setOnClickListener(
            DeleteConfirmListener(paths, this, dialog, from)
        )

        val active = requireContext().getSystemService(Context.WINDOW_SERVICE) as WindowManager
        DialogSizer.setup(active.defaultDisplay, dialog, -1, -2)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val orientation = this.resources.configuration.orientation
        // Any orientation other than landscape, including undefined, counts as portrait for the
        // first grid build.
        isPortrait = orientation != Configuration.ORIENTATION_LANDSCAPE
        if (arguments != null) {
            folderPath = arguments?.getString("path").toString()
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        return inflater.inflate(R.layout.fragment_photos_videos, container, false)
    }

    /**
     * Sets up the custom action bar, loads the sort order, builds the grid on first launch,
     * installs pinch zoom and touch handling, opens the pager when a path argument was given, and
     * loads or hides the banner. actionbarView must be assigned before setRecycleView runs,
     * because the adapter's click callback writes into it.
     */
    @SuppressLint("ClickableViewAccessibility")

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Snapshot used by the size comparison in reloadPhotos.
        savedItemCount = photos.size
        setHasOptionsMenu(true) // Set this to true to indicate that the fragment has its own menu
        // Created here, before anything can post the slideshow runnable.
        handler = Handler(Looper.getMainLooper())
        (activity as ClubHomeActivity).findViewById<FrameLayout>(R.id.fragmentContainer).visibility = View.VISIBLE

        // Keeps one page on each side of the current preview alive.
        binding.vpPhotoView.offscreenPageLimit = 1

        binding.actionBackPreview.setOnClickListener(DeleteBackListener(this, 0))
        binding.actionOption.setOnClickListener(OptionFavoriteListener(this,0))

        // The custom toolbar replaces the action bar's view; the selection and sort groups are
        // looked up in it once and reused.
        actionbarView = (activity as AppCompatActivity).inflateCustomToolbar()
        val actionBar = (activity as AppCompatActivity).supportActionBar
        if (actionBar != null) {
            actionBar.customView = actionbarView
        }
        selectionLayout =
            actionbarView.findViewById(R.id.layoutActionbar)
        sortLayout = actionbarView.findViewById(R.id.layoutSort)
        sortLayout?.setVisibility(View.VISIBLE)
        actionbarView.findViewById<AppCompatImageView>(R.id.actionOptionMainHomeActionBar)
            .setVisibility(View.VISIBLE)

        actionbarView.findViewById<AppCompatImageView>(R.id.actionOptionActionBar)
            .setVisibility(View.VISIBLE)
        actionbarView.findViewById<AppCompatImageView>(R.id.actionDeleteActionBar)
            .setVisibility(View.VISIBLE)
        actionbarView.findViewById<AppCompatImageView>(R.id.actionFavActionBar)
            .setVisibility(View.VISIBLE)
        actionbarView.findViewById<AppCompatImageView>(R.id.actionShareActionBar)
            .setVisibility(View.VISIBLE)

        // When a game record exists, its image is loaded from gameImageBaseUrl plus its subtitle
        // and cached on disk by Glide; otherwise the icon is removed from the layout.
        val games = getActionbarGame((activity as ClubHomeActivity).getRealm())

        if (games != null){
            actionbarView.findViewById<AppCompatImageView>(R.id.layoutGameActinonbar)
                .setVisibility(View.VISIBLE)
            Glide.with(requireContext()).load(gameImageBaseUrl + games.subtitle).diskCacheStrategy(DiskCacheStrategy.ALL)
                .into(actionbarView.findViewById<AppCompatImageView>(R.id.layoutGameActinonbar))
            actionbarView.findViewById<AppCompatImageView>(R.id.layoutGameActinonbar)
                .setOnClickListener(ContinueClickListener(actionbarView, this, games))
        }else{
            actionbarView.findViewById<AppCompatImageView>(R.id.layoutGameActinonbar)
                .setVisibility(View.GONE)
        }

        actionbarView.findViewById<AppCompatImageView>(R.id.actionOptionMainHomeActionBar)
            .setOnClickListener(ShareOptionListener(this, 1))
        actionbarView.findViewById<AppCompatImageView>(R.id.actionSort)
            .setOnClickListener(EditSortListener(this, 1))

        actionbarView.findViewById<AppCompatImageView>(R.id.actionOptionActionBar).setOnClickListener(
            CancelClickListener(
                this,
                actionbarView
            )
        )
        actionbarView.findViewById<AppCompatImageView>(R.id.actionDeleteActionBar)
            .setOnClickListener(DeleteBackListener(this,2))
        actionbarView.findViewById<AppCompatImageView>(R.id.actionFavActionBar)
            .setOnClickListener(OptionFavoriteListener(this,2))
        actionbarView.findViewById<AppCompatImageView>(R.id.actionShareActionBar)
            .setOnClickListener(DismissLayoutClickListener(this))

        showPreviewBars()
        // NO_DATA_FOUND or the text null from setting 3 falls back to descending order.
        sortOrder =
            getAppSetting((activity as ClubHomeActivity).getRealm(), 3) // get default sort order from database
        if (sortOrder == "NO_DATA_FOUND" || sortOrder == "null") {
            sortOrder = " DESC"
        }
        // Only the first launch builds the day grid here, with headers off; the month and year
        // grids stay hidden until their own setup runs.
        if (isFirstLaunch) {
            binding.rcvPhotosResult.visibility = View.VISIBLE
            binding.rcvPhotosResultMonths.visibility = View.GONE
            binding.rcvPhotosResultYear.visibility = View.GONE
            showHeaders = false
            setRecycleView(isPortrait)
        } else {
            val sortedMediaList = photos
        }

        // Pinch zoom writes the shared spanCount, recomputes the item width and rebuilds the grid.
        // With screenWidth 1080 and a new span of 4, itemWidth becomes 270.
        val listener = SpanCountScaleGestureListener(2,
            spanCount,
            (activity as ClubHomeActivity).getRealm(),
            object : ClubZoomVision {
                override fun zoomTo(value: Int) {
                    spanCount = value
                    (activity as ClubHomeActivity).itemWidth =
                        (activity as ClubHomeActivity).screenWidth / spanCount
                    setRecycleView(isPortrait)
                }
            })
        scaleGestureDetector = ScaleGestureDetector(context, listener)
        binding.rcvPhotosResult.setOnTouchListener(PhotosTouchListener(this))
        // A real path argument opens the pager at once, positioned on the item whose title equals
        // folderPath.
        if (folderPath != "" && folderPath != "null") {
            enabled = true
            setadapterPager(0, true)
        }
        // The banner is preloaded and loaded only when the preview_banner placement is enabled;
        // otherwise its container is hidden.
        if (isAdEnabled("preview_banner")) {
            preloadAd("preview_banner")
            val activity = requireActivity() as ClubRootActivity
            activity.loadBannerAd(
                getAdList(requireContext(), "preview_banner"),
                "preview_banner",
                binding.layoutAdsContainerBannerView
            )
        } else {
            binding.layoutAdsContainerBannerView.visibility =
                View.GONE
        }
    }

    /**
     * Maps a grid position to the favorites entry with the same Uri, moves the pager there and
     * updates the edit button and the heart colour: red when getFavorite returns the same Uri
     * string, white otherwise. actionEdit is hidden for entries marked isSelected. Only the first
     * match is used, and with no match nothing changes.
     */
    fun updateFavIcon(position: Int) {
        for (i in favorites.indices) {
            if (favorites[i].uri == adapter?.items?.get(position)?.uri) {
                if (favorites[i].isSelected) {
                    binding.actionEdit.visibility = View.GONE
                } else {
                    binding.actionEdit.visibility = View.VISIBLE
                }
                binding.vpPhotoView.currentItem = i
                if (getFavorite(
                        (activity as ClubHomeActivity).getRealm(),
                        favorites[i].uri.toString()
                    )
                    == favorites[i].uri.toString()
                ) {
                    binding.imageFavIcon.setColorFilter(Color.parseColor("#ff0000"))
                } else {
                    binding.imageFavIcon.setColorFilter(Color.parseColor("#FFFFFF"))
                }
                break
            }
        }
    }

    /**
     * Rebuilds the day grid from a fresh copy of photos with a new layout manager, adapter and
     * drag listener; runs on first launch, on zoom and on rotation.
     */
    fun setRecycleView(isPortrait: Boolean) {
        if (allPhotos.size > 0) {
            allPhotos.clear()
        }
        allPhotos = ArrayList(photos)

        try {
            // Landscape doubles the columns: spanCount 3 gives 3 columns in portrait and 6 in
            // landscape, and the adapter receives the same value.
            val orientation = if (isPortrait) {
                spanCount
            } else {
                spanCount + spanCount
            }
            val layoutManager1 = GridLayoutManager(context, orientation, RecyclerView.VERTICAL, false)
            // Header rows (type 0) fill the whole row and media cells (type 1) take one column;
            // any other type, including a null adapter, returns 0.
            layoutManager1.spanSizeLookup = object : GridLayoutManager.SpanSizeLookup() {
                override fun getSpanSize(position: Int): Int {
                    return when (adapter?.getItemViewType(position)) {
                        0 -> {
                            // Header: Span all columns
                            layoutManager1.spanCount // full width
                        }
                        1 -> {
                            // Data item: always 1 span
                            1
                        }
                        else -> 0
                    }
                }
            }
            adapter = PhotosVideosClubAdapter(
                (activity as ClubHomeActivity).screenHeight,
                isPortrait,
                if (isPortrait) {
                    spanCount
                } else {
                    spanCount + spanCount
                },
                false,
                sortOrder, allPhotos,
                (activity as ClubHomeActivity).screenWidth,
                (activity as ClubHomeActivity).itemWidth,
                selectedUris, selectedPaths,
                object : ClubAdaptorClickListener {
                    // onItemClick receives the selected count. Above zero, the sort group is
                    // swapped for the selection group, which shows the count, and a close icon
                    // becomes the home button. Zero restores the title and the sort group.
                    @SuppressLint("SetTextI18n")
                    override fun onItemClick(selectedCount: Int) {
                        if (selectedCount > 0) {
                            selectionLayout?.setVisibility(View.VISIBLE)
                            sortLayout?.setVisibility(View.GONE)
                            actionbarView.findViewById<AppCompatTextView>(R.id.actionbarTitle).visibility = View.GONE
                            actionbarView.findViewById<AppCompatTextView>(R.id.actionbarSelection).visibility = View.VISIBLE
                            actionbarView.findViewById<AppCompatTextView>(R.id.actionbarSelection).text = selectedCount.toString()
                            val actionBar = (activity as AppCompatActivity).supportActionBar
                            if (actionBar != null) {
                                actionBar.setDisplayHomeAsUpEnabled(true)
                            }
                            val actionBar2 = (activity as AppCompatActivity).supportActionBar
                            if (actionBar2 != null) {
                                actionBar2.setHomeAsUpIndicator(R.drawable.ic_close)
                            }
                        } else {
                            sortLayout?.setVisibility(View.VISIBLE)
                            selectionLayout?.setVisibility(View.GONE)
                            actionbarView.findViewById<AppCompatTextView>(R.id.actionbarTitle).visibility = View.VISIBLE
                            actionbarView.findViewById<AppCompatTextView>(R.id.actionbarSelection).visibility = View.GONE
                            actionbarView.findViewById<AppCompatTextView>(R.id.actionbarSelection).text = ""
                            val actionBar = (activity as AppCompatActivity).supportActionBar
                            if (actionBar != null) {
                                actionBar.setDisplayHomeAsUpEnabled(false)
                            }
                        }
                    }

                    // A long press starts drag selection at that position through the drag
                    // listener current at the time.
                    override fun onItemLongClick(position: Int) {
                        mClubDragSelectTouchListener.startDrag(position)
                    }

                    // Opening an item switches to preview mode and logs on_back_top; the item
                    // opens only after the full-screen ad, through SetRecycleViewClickListener
                    // with the position.
                    override fun onItemSelect(mpos: Int) {
                        enabled = true
                        (activity as ClubHomeActivity).enableFullLayout()
                        val data = Bundle()
                        data.putString("name", "on_back_top")
                        (activity as ClubHomeActivity).logAdEvent(data,"AllPhotoVideoClubClub")
                        (activity as ClubHomeActivity).showFullScreenAd(SetRecycleViewClickListener(this@AllPhotoVideoClubClub,mpos))
                    }
                })
            // Attachment failures are swallowed so that the drag listener below is still
            // installed.
            try {
                binding.rcvPhotosResult.setLayoutManager(layoutManager1)
                binding.rcvPhotosResult.setAdapter(adapter)
                binding.fastscroll.setRecyclerView(binding.rcvPhotosResult)
                binding.fastscroll.visibility = View.VISIBLE
                binding.progressBar.visibility = View.GONE
            } catch (e: Exception) {
            }

            // A new drag listener is created and added on every rebuild, replacing the previous one.
            if (::mClubDragSelectTouchListener.isInitialized) {
                binding.rcvPhotosResult.removeOnItemTouchListener(mClubDragSelectTouchListener)
            }
            mClubDragSelectTouchListener = ClubDragSelectTouchListener()
            mClubDragSelectTouchListener.dragSelectListener = (object :
                ClubDragSelectTouchListener.OnAdvancedDragSelectListener {
                override fun onSelectionChange(
                    begin: Int,
                    end: Int,
                    isStartedAsSelected: Boolean,
                ) {
                    // The range is inclusive, so dragging from 2 to 5 writes four entries with the
                    // start state; items without a Uri, or out of range, are skipped one at a
                    // time.
                    for (i in begin..end) {
                        try {
                            if (adapter != null) {
                                if (adapter?.items?.get(i)?.uri != null) {
                                    selectedUris[adapter?.items!![i].uri!!] = isStartedAsSelected
                                    adapter?.updateHeaderState(adapter?.items!![i].path)
                                }
                            }
                        } catch(_:Exception) {
                        }
                    }
                }

                override fun onDragStart(start: Int) {}
                override fun onDragEnd(lastSelected: Int) {}
            })
            mClubDragSelectTouchListener.maxScrollVelocity = 10
            binding.rcvPhotosResult.addOnItemTouchListener(mClubDragSelectTouchListener)
        } catch (_: NullPointerException) { }
        catch (_: IllegalStateException) { }
        }

    /**
     * Month grid: one column in portrait and two in landscape, refilled from photos; selecting an
     * item goes through the full-screen ad to SetRecycleViewMonthClickListener.
     */
    fun setRecycleViewMonth(isPortrait: Boolean) {
        if (allPhotos.size > 0) {
            allPhotos.clear()
        }
        updateAllPhotos(ArrayList(photos))
        var orientation = 1
        if (!isPortrait) {
            orientation = 2
        }
        val layoutManager = GridLayoutManager(context, orientation, RecyclerView.VERTICAL,
            false)
        // Span sizes come from the adapter set on the RecyclerView; before one is attached, every
        // position gets 0.
        layoutManager.setSpanSizeLookup(object : GridLayoutManager.SpanSizeLookup() {
            override fun getSpanSize(position: Int): Int {
                if (binding.rcvPhotosResultMonths.adapter != null) {
                    val adapter = binding.rcvPhotosResultMonths.adapter as MonthsPhotoVideoAdapter
                    return when (adapter.getItemViewType(position)) {
                        0 -> {
                            // Months then full span
                            layoutManager.spanCount // full span
                        }
                        1 -> {
                            // Media item → single span
                            1
                        }
                        else -> 0
                    }
                }
                return 0
            }
        }
        )
        binding.rcvPhotosResultMonths.setLayoutManager(layoutManager)
        binding.rcvPhotosResultMonths.setAdapter(
            MonthsPhotoVideoAdapter(
                isPortrait,
                (activity as ClubHomeActivity).screenHeight,
                orientation,
                (activity as ClubHomeActivity).screenWidth,
                sortOrder,
                allPhotos, object : ClubAdaptorClickListener {
                    override fun onItemClick(position: Int) {
                    }

                    override fun onItemLongClick(position: Int) {
                    }

                    override fun onItemSelect(position: Int) {
                        (activity as ClubHomeActivity).showFullScreenAd(SetRecycleViewMonthClickListener(this@AllPhotoVideoClubClub,position))
                    }
                }
            )
        )
        try {
            binding.fastscroll.setRecyclerView(binding.rcvPhotosResultMonths)
            // The fast scroller is bound to this list but stays hidden for the month view.
            binding.fastscroll.visibility = View.GONE
            binding.progressBar.visibility = View.GONE
        } catch (e: Exception) {
        }
    }

    /**
     * Helpers called with the fragment passed explicitly, so they can run from listener classes.
     */
    companion object {
        const val noFlag = 0
        /**
         * Clears favorites, fills allPhotos with one year group's items and opens the album
         * preview, passing albumName and page in the bundle; it does nothing while no year adapter
         * is attached.
         */
        fun openYearAlbum(binding: AllPhotoVideoClubClub, position: Int) {
            if (binding.rcvPhotosResultYear.adapter != null) {
                val adapter = binding.rcvPhotosResultYear.adapter as YearsPhotoVideoAdapter
                if (favorites.isNotEmpty()) {
                    favorites.clear()
                }
                if (allPhotos.isNotEmpty()) {
                    allPhotos.clear()
                }
                updateAllPhotos(ArrayList(adapter.folders[position].items))
                val data = Bundle()
                data.putString("albumName", adapter.folders[position].folderPath)
                data.putString("page", "AllPhotoVideoClubClub")
                (binding.activity as ClubHomeActivity).navigateToStance(Stance.CLUB_FOLDER_ALBUMS_PREVIEW, data)
            }
        }

        /**
         * Same steps as openYearAlbum for a month group; binding.binding resolves to the same
         * fragment.
         */
        fun openMonthAlbum(binding: AllPhotoVideoClubClub, position: Int) {
            if (binding.binding.rcvPhotosResultMonths.adapter != null) {
                val adapter = binding.binding.rcvPhotosResultMonths.adapter as MonthsPhotoVideoAdapter
                if (favorites.isNotEmpty()) {
                    favorites.clear()
                }
                if (allPhotos.isNotEmpty()) {
                    allPhotos.clear()
                }
                updateAllPhotos(ArrayList(adapter.albums[position].items))
                val data = Bundle()
                data.putString("albumName", adapter.albums[position].folderPath)
                data.putString("page", "AllPhotoVideoClubClub")
                (binding.activity as ClubHomeActivity).navigateToStance(Stance.CLUB_FOLDER_ALBUMS_PREVIEW, data)
            }
        }
    }

    /**
     * Same layout rules as the month grid but with the year adapter; the RecyclerView's own
     * adapter is read each time a span is computed.
     */
    fun setRecycleViewYear(isPortrait: Boolean) {
        if (allPhotos.size > 0) {
            allPhotos.clear()
        }
        updateAllPhotos(ArrayList(photos))
        var orientation = 1
        if (!isPortrait) {
            orientation = 2
        }
        val layoutManager = GridLayoutManager(context, orientation, RecyclerView.VERTICAL, false)
        layoutManager.setSpanSizeLookup(object : GridLayoutManager.SpanSizeLookup() {
            override fun getSpanSize(position: Int): Int {
                if (binding.rcvPhotosResultYear.adapter != null) {
                    val adapter = binding.rcvPhotosResultYear.adapter as YearsPhotoVideoAdapter
                    return when (adapter.getItemViewType(position)) {
                        0 -> {
                            // Year then full span
                            layoutManager.spanCount // full span
                        }
                        1 -> {
                            // Media item → single span
                            1
                        }
                        else -> 0
                    }
                }
                return 0
            }
        }
        )
        binding.rcvPhotosResultYear.setLayoutManager(layoutManager)
        binding.rcvPhotosResultYear.setAdapter(
            YearsPhotoVideoAdapter(
                isPortrait,
                (activity as ClubHomeActivity).screenHeight,
                orientation,
                (activity as ClubHomeActivity).screenWidth,
                sortOrder, allPhotos, object : ClubAdaptorClickListener {
                    override fun onItemClick(position: Int) {
                    }

                    override fun onItemLongClick(position: Int) {
                    }

                    override fun onItemSelect(position: Int) {
                        (activity as ClubHomeActivity).showFullScreenAd(SetRecycleViewYearClickListener(this@AllPhotoVideoClubClub,position))
                    }
                }

            )
        )
        try {
            binding.fastscroll.setRecyclerView(binding.rcvPhotosResultYear)
            binding.fastscroll.visibility = View.GONE
            binding.progressBar.visibility = View.GONE
        } catch (_: Exception) {
        }
    }

    /**
     * Rotation rebuilds only the day grid, with doubled columns in landscape; the month and year
     * grids are not rebuilt here.
     */
    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        val orientation = newConfig.orientation
        if (orientation == Configuration.ORIENTATION_LANDSCAPE) {
            isPortrait = false
            setRecycleView(false)
            Log.e("orientation ", "orientation= $orientation")
        } else {
            isPortrait = true
            setRecycleView(true)
            Log.e("orientation ", "orientation= portrait = $orientation")
        }
    }

    /**
     * Switches to full-screen preview: hides the activity footer and app bar, shows the pager over
     * favorites and positions it through updateFavIcon. With isExtra, the item whose title equals
     * folderPath is searched for; otherwise index is used directly.
     */
    fun setadapterPager(index: Int, isExtra: Boolean) {
        (activity as ClubHomeActivity).findViewById<RelativeLayout>(R.id.layoutFooter).setVisibility(View.GONE)
        (activity as ClubHomeActivity).findViewById<AppBarLayout>(R.id.appBarLayout).setVisibility(View.GONE)
        binding.layoutList.setVisibility(View.GONE)
        binding.layoutViewpager.setVisibility(View.VISIBLE)
        // The footer is lifted above the navigation bar only in preview mode and only on devices
        // that report one.
        if (enabled && hasNavigationBar(requireContext())) {
            binding.layoutFooterView.setPadding(
                0,
                0,
                0,
                getNavigationBarHeight(activity as AppCompatActivity)
            )
        }
        // When the opened path is found, setup ends without adding the page listener
        run pager@{
            try {
                // Grid data is refreshed from photos before the pager adapter is built.
                allPhotos = ArrayList(photos)
                adapter?.setData(allPhotos, true, showHeaders)
                val fragmentManager: FragmentManager = childFragmentManager
                // The child fragment manager ties the preview pages to this fragment, and only the
                // current page is resumed.
                clubPhotoVideoPreviewPagerAdapter = ClubPhotoVideoPreviewPagerAdapter(fragmentManager,
                    FragmentPagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT, favorites)
                binding.vpPhotoView.setAdapter(clubPhotoVideoPreviewPagerAdapter)
                if (isExtra) {
                    adapter?.items?.let { items ->
                        for (i in items.indices) {
                            if (folderPath == items[i].title) {
                                updateFavIcon(i)
                                return@pager
                            }
                        }
                    }
                } else {
                    updateFavIcon(index)
                }
                binding.vpPhotoView.addOnPageChangeListener(SetAdapterPagerPageChangeListener(this))
            } catch (e: IllegalStateException) {
            } catch (e: NullPointerException) {
            }
        }
        // The action buttons are bound after the block, so they are set even when the search
        // returned early or setup threw.
        binding.actionShare.setOnClickListener(ShareOptionListener(this,0))
        binding.actionEdit.setOnClickListener(EditSortListener(this,0))
        binding.actionDelete.setOnClickListener(DeleteBackListener(this,1))
        binding.imageFavIcon.setOnClickListener(OptionFavoriteListener(this,1))
    }

    /**
     * Reverses setadapterPager; setting an adapter with an empty list drops the preview pages.
     */
    fun showListLayout() {
        (activity as ClubHomeActivity).findViewById<RelativeLayout>(R.id.layoutFooter).setVisibility(View.VISIBLE)
        (activity as ClubHomeActivity).findViewById<AppBarLayout>(R.id.appBarLayout).setVisibility(View.VISIBLE)
        binding.layoutList.setVisibility(View.VISIBLE)
        binding.layoutViewpager.setVisibility(View.GONE)
        (activity as AppCompatActivity).showSystemUi()
        val fragmentManager = childFragmentManager
        clubPhotoVideoPreviewPagerAdapter = ClubPhotoVideoPreviewPagerAdapter(fragmentManager,
            FragmentPagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT,
            ArrayList())
        binding.vpPhotoView.setAdapter(clubPhotoVideoPreviewPagerAdapter)
    }

    /**
     * Back handling, in order: leave selection, then leave preview, otherwise log on_back_bottom
     * and let the activity show an interstitial or exit. Back returns true so the host stops
     * there; other keys return false.
     */
    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (binding.layoutViewpager != null) {
                if (selectionLayout != null && selectionLayout!!.visibility == View.VISIBLE) {
                    exitSelectionMode()
                } else if (binding.layoutViewpager.visibility ==
                    View.VISIBLE
                ) {
                    showPreviewBars()
                    showListLayout()
                } else {
                    Log.e("onKeyDown", "onKeyDownonKeyDownonKeyDown")
                    val data = Bundle()
                    data.putString("name", "on_back_bottom")
                    (activity as ClubHomeActivity).logAdEvent(data,"AllPhotoVideoClubClub")
                    (activity as ClubHomeActivity).showInterstitialOrExit()
                }
                return true
            }
        }
        return false
    }

    /**
     * The home arrow follows the first two back steps but never exits.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return if (item.itemId == android.R.id.home) {
            // Handle the home button click here
            if (selectionLayout != null && selectionLayout!!.visibility == View.VISIBLE) {
                exitSelectionMode()
            } else if (binding.layoutViewpager.visibility ==
                View.VISIBLE
            ) {
                showPreviewBars()
                showListLayout()
            }
            true
        } else {
            super.onOptionsItemSelected(item)
        }
    }

    override fun onResume() {
        super.onResume()
        // Turns enabled off while the pager is hidden, so it matches the list view after returning
        // from other screens; the grid then reloads from photos.
        if (binding.layoutViewpager.visibility == View.GONE) {
            enabled = false
        }
        updateAllPhotos(ArrayList(photos))
        adapter?.setData(allPhotos, true, showHeaders)
    }



    /**
     * Moves the current preview item: collects it, returns to the list, picks the title to show
     * after the move, and defers the move through the ad. With 5 favorites, page 4 wraps to
     * favorites[0] and page 2 gives favorites[3]. currentPage must be a valid favorites index.
     */
    fun singleUriMove() {
        val mediafiles = ArrayList<ClubPhotosVideosData>()
        val currentPage = binding.vpPhotoView.currentItem
        mediafiles.add(favorites[currentPage])

        showListLayout()

        val newCurrentItem: String
        if (favorites.size - 1 == currentPage) {
            binding.vpPhotoView.setCurrentItem(0, true)
            newCurrentItem = favorites[0].title
        } else {
            newCurrentItem = favorites[currentPage + 1].title
        }

        (activity as ClubHomeActivity).showFullScreenAd(SingleUriMoveListener(newCurrentItem,mediafiles,this))
    }

    /**
     * Hides the preview bars and, in preview mode, enters immersive full screen; the other branch
     * stops the slideshow and restores the bars.
     */
    fun toggleBars() {
        if (hasCustomToolbar) {
            binding.actionBarPreview.visibility = View.GONE
            binding.layoutFooterView.visibility = View.GONE
            if (enabled) {
                (activity as ClubHomeActivity).window.decorView.systemUiVisibility =
                    View.SYSTEM_UI_FLAG_IMMERSIVE or View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN or
                        View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION or View.SYSTEM_UI_FLAG_LAYOUT_STABLE or
                        View.SYSTEM_UI_FLAG_FULLSCREEN or View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
            }
        } else {
            handler?.removeCallbacks(runnable)
            showPreviewBars()
            (activity as ClubHomeActivity).enableFullLayout()
        }
    }

    /**
     * Clears the no-limits flag and shows the bars, padding the preview action bar's top by the
     * toolbar height.
     */
    fun showPreviewBars() {
        (activity as ClubHomeActivity).clearLayoutNoLimitsFlag()
        binding.actionBarPreview.visibility = View.VISIBLE
        binding.layoutFooterView.visibility = View.VISIBLE
        binding.actionBarPreview.setPadding(0, getToolbarHeight(activity as AppCompatActivity), 0, 0)
        (activity as AppCompatActivity).showSystemUi()
    }

    /**
     * Results are routed by request code: 102 and 103 only close the progress dialog, 112 also
     * reports the wallpaper result, 114 and 115 act on the grid selection, 116 and 117 act on the
     * preview, and 61726 receives a picked directory.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        when (requestCode) {
            102 -> {
                (activity as ClubHomeActivity).dismissProgressDialog()
            }
            112 -> {
                (activity as ClubHomeActivity).dismissProgressDialog()
                if (resultCode == Activity.RESULT_OK) {
                    showToast(requireContext(), "Wallpaper successfully change")
                } else {
                    showToast(requireContext(), "Wallpaper not set")
                }
            }
            103 -> {
                (activity as ClubHomeActivity).dismissProgressDialog()
            }
            114 -> {
                if (resultCode == Activity.RESULT_OK) {
                    val mediafiles = ArrayList<ClubPhotosVideosData>()
                    for (i in allPhotos) {
                        // Only Uris marked true count; containsKey is checked first, so
                        // checkNotNull sees a stored value.
                        if (selectedUris.containsKey(i.uri) && checkNotNull(selectedUris[i.uri])) {
                            mediafiles.add(i)
                        }
                    }
                    // Grid deletion goes through the confirmation dialog tagged main.
                    showDeleteDialog(mediafiles,"main")
                }
            }
            // The preview move starts from the page currently shown.
            116 -> if (resultCode == Activity.RESULT_OK) {
                singleUriMove()
            }
            // The grid selection is moved only after the full-screen ad, through
            // OnActivityResultMoveListener.
            115 -> {
                if (resultCode == Activity.RESULT_OK) {
                    val mediafiles = ArrayList<ClubPhotosVideosData>()
                    for (i in allPhotos) {
                        if (selectedUris.containsKey(i.uri) && checkNotNull(selectedUris[i.uri])) {
                            mediafiles.add(i)
                        }
                    }
                    (activity as ClubHomeActivity).showFullScreenAd(OnActivityResultMoveListener(mediafiles,this))
                }
            }
            117 -> {
                if (resultCode == Activity.RESULT_OK) {
                    val mediafiles = ArrayList<ClubPhotosVideosData>()
                    val cItem = binding.vpPhotoView.currentItem
                    // The helper fills mediafiles and returns its count; the dialog opens only
                    // when the count is above zero.
                    if (PreviewSelectionHelper.getSelectedItems(binding.vpPhotoView, favorites, mediafiles) > 0) {
                        showDeleteDialog(mediafiles,"preview")
                    }
                }
            }
            61726 -> {
                Log.e("resultCode ", "resultCode= $resultCode")
                if (resultCode == Activity.RESULT_OK) {
                    // Uri of the directory picked by the user
                    val treeUri = data?.data ?: return

                    DocumentFile.fromTreeUri(requireContext(), treeUri)!!
                    requireContext().grantUriPermission (
                        (context as ClubHomeActivity).packageName,
                        treeUri,
                        Intent.FLAG_GRANT_READ_URI_PERMISSION or Intent.FLAG_GRANT_WRITE_URI_PERMISSION
                    )

                    // Persisting the grant keeps access to the directory tree across restarts.
                    requireContext().contentResolver.takePersistableUriPermission(
                        treeUri,
                        Intent.FLAG_GRANT_WRITE_URI_PERMISSION or Intent.FLAG_GRANT_READ_URI_PERMISSION
                    )

                    showToast(requireContext(), "OPEN_DIRECTORY_REQUEST_CODE --> " + treeUri + " --> " + treeUri.path)

                    ThreadPoolExecutor(
                        3,
                        3,
                        0L,
                        TimeUnit.MILLISECONDS,
                        ArrayBlockingQueue(15)
                    )
                    // The copy runs only on Android 11 or later, and mediaList must hold at least
                    // one item. The whole source file is read into memory and written to a new
                    // document that takes the source file's name and MIME type.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R){
                        // Copy the first media file into the picked directory
                        val directory = DocumentFile.fromTreeUri(requireContext(), treeUri)!!
                        val fileName = File(mediaList[0].title).name
                        val fileContents = Files.readAllBytes(File(mediaList[0].title).toPath())
                        val fileNext = directory.createFile(
                            getMimeType(
                                mediaList[0].title
                            ), fileName
                        )
                        val os: OutputStream? =
                            requireContext().contentResolver.openOutputStream(fileNext!!.uri)
                        os?.write(fileContents)
                        os?.close()
                    }
                }
            }
        }
    }
}
