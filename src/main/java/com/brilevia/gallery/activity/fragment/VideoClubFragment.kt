/*
 * Shows the shared videos list as a grid that can switch to a full-screen preview pager, with
 * selection by tap and by drag, and actions such as delete and move. The grid lists savedPhotos, a
 * copy of videos, while the pager pages through recents; whenever one view follows the other, the
 * item is found by uri. The visibility of layoutViewpager and of the selection bar layoutActionbar
 * is the state that the back key, handleBackAction and onResume read to decide what to do. Many
 * actions show a full-screen ad first and do their work in both of its callbacks. Results of
 * started activities come back through onActivityResult by request code.
 */
package com.brilevia.gallery.activity.fragment

import android.app.Activity
import android.app.Dialog
import android.content.Context
import android.content.Intent
import android.content.res.Configuration
import android.graphics.Color
import android.net.Uri
import android.os.Bundle
import android.util.Log
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.AppCompatImageView
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.ViewPager
import com.brilevia.gallery.R
import com.brilevia.gallery.activity.ClubHomeActivity
import com.brilevia.gallery.activity.ClubRootActivity
import com.brilevia.gallery.activity.getNavigationBarHeight
import com.brilevia.gallery.activity.enableFullLayout
import com.brilevia.gallery.activity.getToolbarHeight
import com.brilevia.gallery.activity.hasNavigationBar
import com.brilevia.gallery.activity.hideSystemUi
import com.brilevia.gallery.recyclerviewfastscroll.FastScroller
import com.brilevia.gallery.root.adaptor.ClubPhotoVideoPreviewPagerAdapter
import com.brilevia.gallery.root.adaptor.VideoAdapter
import com.brilevia.gallery.root.adaptor.enabled
import com.brilevia.gallery.root.app_media.ClubPhotosVideosData
import com.brilevia.gallery.root.app_media.recents
import com.brilevia.gallery.root.app_media.savedPhotos
import com.brilevia.gallery.root.app_media.videos
import com.brilevia.gallery.root.club_callback.ClubAdaptorClickListener
import com.brilevia.gallery.root.club_callback.ClubHideVision
import com.brilevia.gallery.root.club_callback.ClubKeyBack
import com.brilevia.gallery.root.commercial.ClubFullScreenListener
import com.brilevia.gallery.root.commercial.isAdEnabled
import com.brilevia.gallery.root.commercial.getAdList
import com.brilevia.gallery.root.commercial.preloadAd
import com.brilevia.gallery.root.database.db_api.getAppSetting
import com.brilevia.gallery.root.database.db_api.getFavorite
import com.brilevia.gallery.root.practicality.spanCount
import com.brilevia.gallery.root.supplement.showToast
import com.brilevia.gallery.root.vision.ClubDragSelectTouchListener
import com.brilevia.gallery.root.vision.ClubViewPager
import java.util.ArrayList
import java.util.HashMap
import orbitGallery.BundleFactory
import orbitGallery.ConfirmListener
import orbitGallery.DialogSizer
import orbitGallery.DialogWindows
import orbitGallery.DismissListener
import orbitGallery.ExtraBundleFactory
import orbitGallery.FragmentActionListener
import orbitGallery.FragmentDeleteListener
import orbitGallery.FragmentEditListener
import orbitGallery.FragmentFavListener
import orbitGallery.FragmentOptionListener
import orbitGallery.FragmentToasts
import orbitGallery.PreviewSelectionHelper
import orbitGallery.StanceNavigator
import orbitGallery.WindowStyler

class VideoClubFragment : Fragment(), ClubKeyBack, ClubHideVision {
    /**
     * True unless the configuration is landscape. Set in onCreate and onConfigurationChanged, it
     * decides the column count in setupRecyclerView.
     */
    var portrait = true
    /**
     * Size of videos when onViewCreated first filled the grid. refreshAlbum rebuilds the list only
     * when videos.size differs from it, and nothing else updates it.
     */
    private var lastItemCount = 0
    /**
     * The drag-select listener attached to the grid. setupRecyclerView removes the previous one
     * before it attaches a new one.
     */
    private lateinit var dragSelectListener: ClubDragSelectTouchListener
    private lateinit var actionbarView: View
    /**
     * Selection bar inside the custom toolbar. It stays null when onViewCreated finds no videos.
     * While it is visible, back clears the selection.
     */
    private var actionbarLayout: LinearLayout? = null
    /**
     * Preview pager container, also null when there are no videos. While it is visible, back
     * returns to the grid.
     */
    private var viewpagerLayout: RelativeLayout? = null
    private lateinit var videoAdapter: VideoAdapter
    /**
     * Set to an adapter over an empty list in showListMode and to one over recents in showPreview.
     */
    private var previewPagerAdapter: ClubPhotoVideoPreviewPagerAdapter? = null
    /**
     * Kept so that showPreview can remove the previous listener before it adds a new one.
     */
    private var pageChangeListener: ViewPager.OnPageChangeListener? = null
    /**
     * Sort setting passed to each VideoAdapter, leading space included. onViewCreated replaces it
     * with the stored app setting.
     */
    var sortOrder = " DESC"
    /**
     * Maps a grid item's uri to its selected flag. Only entries mapped to true count as selected,
     * and the same map instance is passed to every VideoAdapter that setupRecyclerView builds.
     */
    val selectedUris = HashMap<Uri, Boolean>()
    /**
     * Path map passed along with selectedUris to each adapter. clearSelection empties both.
     */
    private val selectedPaths = HashMap<String, Boolean>()
    /**
     * Read from the "path" argument. A missing value becomes the text "null" through toString on
     * null. It is matched against item titles only when showPreview is called with
     * matchCurrentPath true.
     */
    private var currentPath = ""


    /**
     * Handles and consumes only the back key. A visible selection bar clears the selection.
     * Otherwise a visible preview returns to the grid. Otherwise the page logs an "on_back_bottom"
     * event and navigates to CLUB_FOLDER_ALBUMS. Every other key returns false.
     */
    override fun onKeyDown(keyCode: Int, keyEvent: KeyEvent?): Boolean {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            val linearLayout = this.actionbarLayout
            if (linearLayout == null || linearLayout.visibility != View.VISIBLE) {
                val relativeLayout = this.viewpagerLayout
                if (relativeLayout == null || relativeLayout.visibility != View.VISIBLE) {
                    try {
                        // Any exception from the casts, the logging or the navigation is caught
                        // and dropped, and the back key still counts as handled.
                        val bundle = Bundle()
                        bundle.putString("name", "on_back_bottom")
                        (activity as ClubHomeActivity).logAdEvent(bundle, "VideoClubFragment")
                        (activity as ClubHomeActivity).navigateToStance(com.brilevia.gallery.root.practicality.Stance.CLUB_FOLDER_ALBUMS,Bundle())
                    } catch (e: java.lang.Exception) {
                    }

                } else {
                    showPreviewBars()
                    showListMode()
                }
            } else {
                clearSelection()
            }
            return true
        }
        return false
    }

    override fun hide() {
        updateSystemUi()
    }

    /**
     * Always clears enabled and leaves preview mode. The grid list is rebuilt only when the count
     * differs from lastItemCount: 40 videos at view creation and 38 now gives savedPhotos a fresh
     * copy of videos and hands it to the adapter. It needs videoAdapter, which only
     * setupRecyclerView creates.
     */
    fun refreshAlbum() {
        enabled = false
        showPreviewBars()
        showListMode()
        if (lastItemCount != videos.size) {
            savedPhotos = ArrayList(videos)
            videoAdapter.setItems(savedPhotos, true)
        }
    }

    fun clearSelection() {
        // The !! throws when the fragment has no activity. The adapter must already exist for the
        // countSelected call below.
        val appCompatActivity = activity as AppCompatActivity?
        val supportActionBar = appCompatActivity!!.supportActionBar
        supportActionBar?.setDisplayHomeAsUpEnabled(false)
        selectedUris.clear()
        selectedPaths.clear()
        videoAdapter.countSelected()
    }

    /**
     * The dialog closes only through its buttons: touching outside and back are both disabled.
     * source tells ConfirmListener whether the items came from the grid ("main") or the preview.
     * The title puts the item count into delete_title.
     */
    fun showDeleteConfirm(itemsToDelete: ArrayList<ClubPhotosVideosData>, source: String) {
        val dialog = Dialog(requireActivity())
        val window = DialogWindows.createWindow(
            dialog,
            1,
            R.layout.dialog_club_trash_recylebin_confirm
        )
        window?.addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN)

        val window2 = dialog.window
        if (window2 != null) {
            WindowStyler.applyFlags(0, window2)
        }
        dialog.setCanceledOnTouchOutside(false)
        dialog.setCancelable(false)
        (dialog.findViewById<View>(R.id.dialogTitle) as TextView).text = if (activity != null && activity!!.resources != null) String.format(activity!!.resources.getString(R.string.delete_title), itemsToDelete.size) else null
        dialog.findViewById<View>(R.id.actionNo).setOnClickListener(DismissListener(dialog, 3))
        dialog.findViewById<View>(R.id.actionYes).setOnClickListener(ConfirmListener(itemsToDelete, this, dialog, source))
        val windowManager = requireActivity().getSystemService(Context.WINDOW_SERVICE) as WindowManager

        DialogSizer.sizeDialog(windowManager.defaultDisplay, dialog, -1, -2)
    }

    /**
     * Dispatches on the request code. For 114 to 117 nothing happens unless the result is
     * RESULT_OK. WallpaperFullScreenCallback starts ClubSetWallPaperActivity with 112. Codes 112,
     * 102 and 103 all dismiss the progress dialog whatever the result, and 112 also shows a toast
     * for success or failure.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, intent: Intent?) {
        super.onActivityResult(requestCode, resultCode, intent)
        if (requestCode == 114) {
            if (resultCode == Activity.RESULT_OK) {
                // Collects, in savedPhotos order, the grid items whose uri maps to true. Three
                // entries with one of them mapped to false give two items for the confirm dialog
                // with source "main".
                val list = ArrayList<ClubPhotosVideosData>()
                for (data in savedPhotos) {
                    if (selectedUris.containsKey(data.uri)) {
                        // containsKey was checked just above, so the lookup has a value here.
                        val selected = checkNotNull(selectedUris[data.uri]) { "Required value was null." }
                        if (selected) {
                            list.add(data)
                        }
                    }
                }
                showDeleteConfirm(list, "main")
            }
        } else if (requestCode == 115) {
            if (resultCode == Activity.RESULT_OK) {
                moveSelectedItems()
            }
        } else if (requestCode == 116) {
            if (resultCode == Activity.RESULT_OK) {
                moveCurrentItem()
            }
        } else if (requestCode == 117) {
            if (resultCode == Activity.RESULT_OK) {
                val selectedItems = ArrayList<ClubPhotosVideosData>()
                // The helper's return value decides the branch. A positive count opens the confirm
                // dialog over selectedItems with source "preview". Zero shows the select_images
                // toast instead.
                if (PreviewSelectionHelper.getSelectedItems(
                        requireView().findViewById<ClubViewPager>(R.id.vpPhotoView), recents, selectedItems
                    ) > 0
                ) {
                    showDeleteConfirm(selectedItems, "preview")
                } else {
                    FragmentToasts.show(this, R.string.select_images, 0)
                }
            }
        } else if (requestCode == 112) {
            (activity as ClubHomeActivity).dismissProgressDialog()
            if (resultCode == Activity.RESULT_OK) {
                showToast(requireContext(), "Wallpaper successfully change")
            } else {
                showToast(requireContext(), "Wallpaper not set")
            }
        } else if (requestCode == 102) {
            (activity as ClubHomeActivity).dismissProgressDialog()
        } else if (requestCode == 103) {
            (activity as ClubHomeActivity).dismissProgressDialog()
        }
    }

    /**
     * Rebuilds the grid for the new orientation: landscape gets twice spanCount columns, and any
     * other orientation counts as portrait. Each rebuild makes a new adapter and drag listener,
     * and the same selection maps are passed to the new adapter.
     */
    override fun onConfigurationChanged(configuration: Configuration) {
        super.onConfigurationChanged(configuration)
        val orientation = configuration.orientation
        if (orientation == Configuration.ORIENTATION_LANDSCAPE) {
            this.portrait = false
            setupRecyclerView(false)
            Log.e("orientation ", "orientation= $orientation")
            return
        }
        this.portrait = true
        setupRecyclerView(true)
        Log.e("orientation ", "orientation= portrait = $orientation")
    }

    override fun onCreate(bundle: Bundle?) {
        super.onCreate(bundle)
        // Read here so that the first setupRecyclerView call in onViewCreated uses the right
        // column count.
        this.portrait =
            resources.configuration.orientation != Configuration.ORIENTATION_LANDSCAPE
        if (this.arguments != null) {
            val args = this.arguments
            currentPath = args?.getString("path").toString()
        }
    }

    override fun onCreateView(
        layoutInflater: LayoutInflater,
        viewGroup: ViewGroup?,
        bundle: Bundle?
    ): View? {
        return layoutInflater.inflate(R.layout.fragment_photos_videos, viewGroup, false)
    }

    override fun onOptionsItemSelected(menuItem: MenuItem): Boolean {
        // A click on this item id shows a full-screen ad, and both of its callbacks run
        // handleBackAction. The item counts as consumed. Every other item goes to super.
        if (menuItem.itemId == 16908332) {
            (activity as ClubRootActivity).showFullScreenAd(object :
                ClubFullScreenListener {
                override fun onOpened() {
                    handleBackAction()
                }

                override fun onClosed() {
                    handleBackAction()
                }

            })
            return true
        }
        return super.onOptionsItemSelected(menuItem)
    }

    /**
     * videoAdapter is lateinit, so this throws if called before setupRecyclerView has run.
     */
    fun getVideoAdapter(): VideoAdapter {
        return this.videoAdapter
    }

    /**
     * Builds the list of selected grid items before the ad, so later changes to the selection
     * don't alter it. Either ad callback then opens CLUB_FILE_EXPLORE with a "move" bundle whose
     * path is the text "null", and clears the selection once navigation is requested.
     */
    fun moveSelectedItems() {
        val selectedItems = java.util.ArrayList<ClubPhotosVideosData>()
        for (photoData in savedPhotos) {
            if (selectedUris.containsKey(photoData.uri)) {
                val selected = selectedUris[photoData.uri]
                checkNotNull(selected) { "Required value was null.".toString() }
                if (selected) {
                    selectedItems.add(photoData)
                }
            }
        }
        (activity as ClubRootActivity).showFullScreenAd(object :ClubFullScreenListener{

            override fun onOpened() {
                val bundle = ExtraBundleFactory.createBundle("eventName", "move", "page", "VideoClubFragment")
                bundle.putSerializable("array", selectedItems)
                bundle.putString("path", "null")
                (activity as ClubHomeActivity).navigateToStance(com.brilevia.gallery.root.practicality.Stance.CLUB_FILE_EXPLORE, bundle)
                clearSelection()
            }

            override fun onClosed() {
                val bundle = ExtraBundleFactory.createBundle("eventName", "move", "page", "VideoClubFragment")
                bundle.putSerializable("array", selectedItems)
                bundle.putString("path", "null")
                (activity as ClubHomeActivity).navigateToStance(com.brilevia.gallery.root.practicality.Stance.CLUB_FILE_EXPLORE, bundle)
                clearSelection()
            }
        })

    }

    /**
     * Uses the same decision order as the back key in onKeyDown, but leaves through
     * StanceNavigator.open and logs no event.
     */
    fun handleBackAction() {
        val linearLayout = this.actionbarLayout
        if (linearLayout == null || linearLayout.visibility != View.VISIBLE) {
            val relativeLayout = this.viewpagerLayout
            if (relativeLayout == null || relativeLayout.visibility != View.VISIBLE) {
                StanceNavigator.open(activity as ClubHomeActivity, com.brilevia.gallery.root.practicality.Stance.CLUB_FOLDER_ALBUMS)
                return
            }
            showPreviewBars()
            showListMode()
            return
        }
        clearSelection()
    }

    override fun onResume() {
        super.onResume()
        // A gone pager container means the grid is showing, so enabled is reset. updateSystemUi
        // reads enabled to decide whether to set the decor flags.
        if (requireView().findViewById<View>(R.id.layoutViewpager).visibility == View.GONE) {
            enabled = false
        }
    }

    override fun onViewCreated(view: View, bundle: Bundle?) {
        super.onViewCreated(view, bundle)
        setHasOptionsMenu(true)
        // actionbarView, actionbarLayout, viewpagerLayout and videoAdapter are all set only in
        // this branch. With no videos they stay unset, and only the empty-state views and the
        // banner are prepared.
        if (videos.size > 0) {

                // clear empties the list object that savedPhotos held before. savedPhotos then
                // points at a new copy of videos, so later changes to videos reach the grid only
                // when refreshAlbum copies again.
                savedPhotos.clear()
                savedPhotos = java.util.ArrayList(videos)
                lastItemCount = videos.size
                (activity as AppCompatActivity?)!!.supportActionBar?.setDisplayShowHomeEnabled(true)
                (activity as AppCompatActivity?)!!.supportActionBar?.setDisplayShowTitleEnabled(
                    false
                )
                (activity as AppCompatActivity?)!!.supportActionBar?.setDisplayHomeAsUpEnabled(true)
                // Must be inflated before any getActionbarView call below, because actionbarView
                // is lateinit.
                actionbarView =
                    LayoutInflater.from(requireActivity()).inflate(R.layout.custom_toolbar, null)
                (activity as AppCompatActivity?)!!.supportActionBar?.customView =
                    getActionbarView()
                getActionbarView().findViewById<View>(R.id.actionbarTitle).visibility = View.GONE
                getActionbarView().findViewById<View>(R.id.actionbarSelection).visibility =
                    View.VISIBLE
                (getActionbarView().findViewById<View>(R.id.actionbarSelection) as TextView).text =
                    "Videos"
                viewpagerLayout = requireView().findViewById(R.id.layoutViewpager)
                actionbarLayout =
                    getActionbarView().findViewById(R.id.layoutActionbar)
                // Shows the sort control and four action buttons, and keeps the home options and
                // layoutGameActinonbar hidden.
                getActionbarView().findViewById<View>(R.id.layoutSort).visibility = View.VISIBLE
                getActionbarView().findViewById<View>(R.id.actionOptionActionBar).visibility =
                    View.VISIBLE
                getActionbarView().findViewById<View>(R.id.actionDeleteActionBar).visibility =
                    View.VISIBLE
                getActionbarView().findViewById<View>(R.id.actionFavActionBar).visibility =
                    View.VISIBLE
                getActionbarView().findViewById<View>(R.id.actionShareActionBar).visibility =
                    View.VISIBLE
                getActionbarView().findViewById<View>(R.id.actionOptionMainHomeActionBar).visibility =
                    View.GONE
                getActionbarView().findViewById<View>(R.id.layoutGameActinonbar).visibility =
                    View.GONE
                // actionOption sits in the fragment's own view, while the other buttons sit in the
                // custom toolbar. Each listener gets this fragment and the integer exactly as
                // written.
                requireView().findViewById<View>(R.id.actionOption)
                    .setOnClickListener(FragmentActionListener(this, 1))
                getActionbarView().findViewById<View>(R.id.actionSort)
                    .setOnClickListener(FragmentEditListener(this, 1))
                getActionbarView().findViewById<View>(R.id.actionOptionActionBar)
                    .setOnClickListener(FragmentOptionListener(this, 1))
                getActionbarView().findViewById<View>(R.id.actionDeleteActionBar)
                    .setOnClickListener(FragmentDeleteListener(this, 1))
                getActionbarView().findViewById<View>(R.id.actionFavActionBar)
                    .setOnClickListener(FragmentFavListener(this, 1))
                getActionbarView().findViewById<View>(R.id.actionShareActionBar)
                    .setOnClickListener(FragmentActionListener(this, 2))
                // Reads app setting 3 from the activity's realm. Both the "NO_DATA_FOUND" marker
                // and the text "null" fall back to " DESC".
                sortOrder = getAppSetting((activity as ClubHomeActivity).getRealm(), 3)
                if (sortOrder == "NO_DATA_FOUND" || sortOrder == "null") {
                    sortOrder = " DESC"
                }
                // Uses the orientation found in onCreate, or the one set by the last configuration
                // change.
                setupRecyclerView(this.portrait)
                requireView().findViewById<View>(R.id.actionBackPreview)
                    .setOnClickListener(FragmentFavListener(this, 0))

        } else {
            requireView().findViewById<View>(R.id.layoutImageNotFound).visibility = View.VISIBLE
            requireView().findViewById<AppCompatImageView>(R.id.imgNotFound).setImageResource(R.drawable.ic_video)
            (requireView().findViewById<View>(R.id.txtNotFound) as TextView).text = "Video not found"
            (requireView().findViewById<View>(R.id.txtSub) as TextView).text =
                "All Videos are show here."
        }

        // Applies in both the empty and the non-empty case. The banner loads only when
        // preview_banner is enabled; otherwise its container is removed from the layout.
        if (isAdEnabled("preview_banner")) {
            preloadAd("preview_banner")
            (requireActivity() as ClubRootActivity).loadBannerAd(getAdList(requireContext(),"preview_banner"), "preview_banner", requireView().findViewById<LinearLayout>(R.id.layoutAdsContainerBannerView)
            )
        } else {
            requireView().findViewById<View>(R.id.layoutAdsContainerBannerView).visibility =
                View.GONE
        }
    }

    /**
     * isPortrait is the portrait flag. In landscape the span count doubles, so a spanCount of 3
     * gives 3 or 6 columns. Every call builds a new layout manager, adapter and drag listener, and
     * this.videoAdapter is replaced.
     */
    fun setupRecyclerView(isPortrait: Boolean) {
        requireView().findViewById<RecyclerView>(R.id.rcvPhotosResult).setPadding(
            0,
            0,
            0,
            requireActivity().getResources().getDimension(R.dimen._50sdp).toInt()
        )
        val gridLayoutManager = GridLayoutManager(
            context,
            if (isPortrait) spanCount else spanCount + spanCount,
            1, false
        )
        // View type 0 fills the whole row, which is 6 columns in landscape when spanCount is 3,
        // and type 1 takes a single column. The lookup reads this.videoAdapter when it is called,
        // so it follows the adapter assigned just below.
        gridLayoutManager.spanSizeLookup = object : GridLayoutManager.SpanSizeLookup() {
            override fun getSpanSize(position: Int): Int {
                val itemViewType = videoAdapter.getItemViewType(position)
                if (itemViewType == 0) {
                    return gridLayoutManager.getSpanCount()
                }
                return if (itemViewType != 1) 0 else 1
            }
        }
        // The column count is worked out the same way as for the layout manager, so the adapter
        // and the grid use the same value.
        this.videoAdapter = VideoAdapter(
            isPortrait,
            (activity as ClubHomeActivity).screenHeight,
            if (isPortrait) spanCount else spanCount + spanCount,
            false,
            sortOrder,
            savedPhotos,
            (activity as ClubHomeActivity).screenWidth,
            (activity as ClubHomeActivity).itemWidth,
            selectedUris,
            selectedPaths,
            object : ClubAdaptorClickListener {
                // selectedCount is shown as the selection count. Above 0 the selection bar appears
                // with that number and a close icon; 0 puts the sort bar and title back and turns
                // off the up arrow.
                override fun onItemClick(selectedCount: Int) {
                    if (selectedCount > 0) {
                        getActionbarView().findViewById<View>(R.id.layoutActionbar).visibility =
                            View.VISIBLE
                        getActionbarView().findViewById<View>(R.id.layoutSort)?.visibility =
                            View.GONE
                        getActionbarView().findViewById<View>(R.id.actionbarTitle).visibility =
                            View.GONE
                        getActionbarView().findViewById<View>(R.id.actionPinAlbumActionBar).visibility =
                            View.GONE
                        getActionbarView().findViewById<View>(R.id.actionbarSelection).visibility =
                            View.VISIBLE
                        (getActionbarView().findViewById<View>(R.id.actionbarSelection) as TextView).text =
                            selectedCount.toString()
                        val appCompatActivity = activity as AppCompatActivity
                        val supportActionBar = appCompatActivity.supportActionBar
                        supportActionBar?.setDisplayHomeAsUpEnabled(true)
                        val appCompatAc = activity as AppCompatActivity
                        appCompatAc.supportActionBar?.setHomeAsUpIndicator(R.drawable.ic_close)

                        return
                    }
                    getActionbarView().findViewById<View>(R.id.actionPinAlbumActionBar).visibility =
                        View.GONE
                    getActionbarView().findViewById<View>(R.id.layoutSort)?.visibility = View.VISIBLE
                    getActionbarView().findViewById<View>(R.id.layoutActionbar)?.visibility =
                        View.GONE
                    getActionbarView().findViewById<View>(R.id.actionbarTitle).visibility =
                        View.VISIBLE
                    getActionbarView().findViewById<View>(R.id.actionbarSelection).visibility =
                        View.GONE
                    (getActionbarView().findViewById<View>(R.id.actionbarSelection) as TextView).text =
                        "Video"
                    val appCompatActivity2 = activity as AppCompatActivity
                    val supportActionBar2 = appCompatActivity2.supportActionBar
                    supportActionBar2?.setDisplayHomeAsUpEnabled(false)
                }

                // A long press starts drag selection at that position, through whichever drag
                // listener is current.
                override fun onItemLongClick(position: Int) {
                    dragSelectListener.startDrag(position)
                }

                // enabled is set before the ad shows. Both ad outcomes open the preview at position,
                // so it opens either way.
                override fun onItemSelect(position: Int) {
                    enabled = true
                    (activity as ClubHomeActivity).enableFullLayout()
                    (activity as ClubRootActivity).showFullScreenAd(object :
                        ClubFullScreenListener {
                        override fun onOpened() {
                            showPreview(this@VideoClubFragment,position,false)
                        }

                        override fun onClosed() {
                            showPreview(this@VideoClubFragment,position,false)

                        }
                    })


                }
            })
        requireView().findViewById<RecyclerView>(R.id.rcvPhotosResult).layoutManager =
            gridLayoutManager
        requireView().findViewById<RecyclerView>(R.id.rcvPhotosResult).adapter = this.videoAdapter
        val fastScroller = requireView().findViewById<FastScroller>(R.id.fastscroll)
        fastScroller.setRecyclerView(requireView().findViewById(R.id.rcvPhotosResult))
        val photoVideoDragSelect = ClubDragSelectTouchListener()
        photoVideoDragSelect.dragSelectListener = object :
            ClubDragSelectTouchListener.OnAdvancedDragSelectListener {

            override fun onDragStart(start: Int) {
            }

            // Sets isSelected for every grid position from start through end inclusive. start 3
            // and end 5 update positions 3, 4 and 5; start above end changes nothing. An item with
            // a null uri is skipped and gets no folder update.
            override fun onSelectionChange(start: Int, end: Int, isSelected: Boolean) {
                if (start <= end) {
                    var i = start
                    while (true) {
                        val next = i + 1
                        val photoData = videoAdapter.items[i]
                        photoData.uri?.let {
                            selectedUris.put(it, isSelected)
                            videoAdapter.updateFolderState(photoData.path)
                        }
                        if (i == end) {
                            break
                        }
                        i = next
                    }
                }
            }

            override fun onDragEnd(end: Int) {
            }
        }
        photoVideoDragSelect.maxScrollVelocity = 10
        // On the first call there is no earlier listener. Later calls, such as after an
        // orientation change, detach the old one so the grid doesn't deliver drag events to two
        // listeners.
        if (this::dragSelectListener.isInitialized) {
            requireView().findViewById<RecyclerView>(R.id.rcvPhotosResult)
                .removeOnItemTouchListener(this.dragSelectListener)
        }
        this.dragSelectListener = photoVideoDragSelect
        requireView().findViewById<RecyclerView>(R.id.rcvPhotosResult)
            .addOnItemTouchListener(this.dragSelectListener)
    }

    /**
     * Returns from preview to the grid. The home ad area comes back only when Home_Banner is
     * enabled, and navView stays hidden. The pager gets a fresh adapter over an empty list, so no
     * preview pages remain until showPreview installs one over recents.
     */
    fun showListMode() {
        if (isAdEnabled("Home_Banner")) {
            (activity as ClubHomeActivity).findViewById<View>(R.id.layoutAdsHome).visibility = View.VISIBLE
        }
        (activity as ClubHomeActivity).findViewById<View>(R.id.appBarLayout).visibility = View.VISIBLE
        requireView().findViewById<View>(R.id.layoutList).visibility = View.VISIBLE
        requireView().findViewById<View>(R.id.layoutViewpager).visibility = View.GONE
        (activity as ClubHomeActivity).findViewById<View>(R.id.navView).visibility = View.GONE
        (activity as ClubHomeActivity).hideSystemUi()
        previewPagerAdapter = ClubPhotoVideoPreviewPagerAdapter(
            requireActivity().supportFragmentManager,
            1,
            java.util.ArrayList()
        )
        (requireView().findViewById<View>(R.id.vpPhotoView) as ClubViewPager).setAdapter(
            previewPagerAdapter
        )
    }

    /**
     * Moves the item shown in the preview. nextTitle is the title of the following page, wrapping
     * to the first. With 5 items and page 4 shown, the pager jumps to 0 and nextTitle is
     * recents[0].title. With page 2 shown, nextTitle is recents[3].title and the pager stays put.
     * nextTitle goes into the bundle as "path".
     */
    fun moveCurrentItem() {
        val nextTitle: String
        val itemsToMove = java.util.ArrayList<ClubPhotosVideosData>()
        // The item is taken before the pager can move, so itemsToMove holds the page that was on
        // screen.
        itemsToMove.add(recents[requireView().findViewById<ClubViewPager>(R.id.vpPhotoView).currentItem])
        if (recents.size - 1 == requireView().findViewById<ClubViewPager>(R.id.vpPhotoView).currentItem) {
            requireView().findViewById<ClubViewPager>(R.id.vpPhotoView).setCurrentItem(
                0,
                true
            )
            nextTitle = recents[0].title
        } else {
            nextTitle =
                recents[requireView().findViewById<ClubViewPager>(R.id.vpPhotoView).currentItem + 1].title
        }
        if (itemsToMove.size > 0) {
            (activity as ClubRootActivity).showFullScreenAd(object : ClubFullScreenListener{
                override fun onOpened() {
                    val bundle = BundleFactory.createBundle("eventName", "move")
                    bundle.putString("path", nextTitle)
                    bundle.putString("albumName", "null")
                    bundle.putString("page", "VideoClubFragment")
                    bundle.putSerializable("array", itemsToMove)
                    (activity as ClubHomeActivity).navigateToStance(com.brilevia.gallery.root.practicality.Stance.CLUB_FILE_EXPLORE, bundle)
                }

                override fun onClosed() {
                    val bundle = BundleFactory.createBundle("eventName", "move")
                    bundle.putString("path", nextTitle)
                    bundle.putString("albumName", "null")
                    bundle.putString("page", "VideoClubFragment")
                    bundle.putSerializable("array", itemsToMove)
                    (activity as ClubHomeActivity).navigateToStance(com.brilevia.gallery.root.practicality.Stance.CLUB_FILE_EXPLORE, bundle)
                }

            })

        }
    }

    /**
     * With hasCustomToolbar set, the preview bars are hidden, and the decor view gets flags 3846
     * only while enabled, which onItemSelect sets. Without it, the bars come back and the
     * activity's full layout is enabled.
     */
    fun updateSystemUi() {
        if (hasCustomToolbar) {
            requireView().findViewById<View>(R.id.actionBarPreview).visibility = View.GONE
            requireView().findViewById<View>(R.id.layoutFooterView).visibility = View.GONE
            if (enabled) {
                (activity as ClubHomeActivity).window.decorView.systemUiVisibility =
                    3846
                return
            }
            return
        }
        showPreviewBars()
        (activity as ClubHomeActivity).enableFullLayout()
    }

    /**
     * Clears the activity's no-limits layout flag, then shows the preview top bar and footer and
     * pads the top bar by the height from getToolbarHeight.
     */
    fun showPreviewBars() {
        (activity as ClubHomeActivity).clearLayoutNoLimitsFlag()
        requireView().findViewById<View>(R.id.actionBarPreview).visibility = View.VISIBLE
        requireView().findViewById<View>(R.id.layoutFooterView).visibility = View.VISIBLE
        requireView().findViewById<View>(R.id.actionBarPreview).setPadding(
            0,
            getToolbarHeight(activity as AppCompatActivity),
            0,
            0
        )
        (activity as AppCompatActivity).hideSystemUi()
    }

    companion object {
        /**
         * Starting value for the title scan in showPreview.
         */
        const val BASE_INDEX = 0
        /**
         * Switches to preview. It hides the home ad area, the app bar, the grid and navView, shows
         * the pager and pads the bars. With matchCurrentPath false, the pager opens at the recents
         * page whose uri matches grid item position. With true, position is not used and
         * currentPath chooses the grid item by title.
         */
        fun showPreview(clubVideoFragment: VideoClubFragment, position: Int, matchCurrentPath: Boolean) {
            (clubVideoFragment.activity as ClubHomeActivity).findViewById<View>(R.id.layoutAdsHome).visibility = View.GONE
            (clubVideoFragment.activity as ClubHomeActivity).findViewById<View>(R.id.appBarLayout).visibility = View.GONE
            clubVideoFragment.requireView().findViewById<View>(R.id.layoutList).visibility = View.GONE
            clubVideoFragment.requireView().findViewById<View>(R.id.layoutViewpager).visibility = View.VISIBLE
            (clubVideoFragment.activity as ClubHomeActivity).findViewById<View>(R.id.navView).visibility = View.GONE
            clubVideoFragment.requireView().findViewById<View>(R.id.actionBarPreview).setPadding(
                0,
                getToolbarHeight(clubVideoFragment.activity as AppCompatActivity),
                0,
                0
            )
            if (hasNavigationBar(
                    clubVideoFragment.requireContext()
                )
            ) {
                // The footer is padded by the navigation bar height only when a navigation bar
                // exists; otherwise its padding is left unchanged.
                clubVideoFragment.requireView().findViewById<View>(R.id.layoutFooterView).setPadding(0, 0, 0, getNavigationBarHeight(clubVideoFragment.activity as AppCompatActivity))
            }
            // A match on the opening path skips registering the page listener
            run pagerSetup@{
                // An IllegalStateException or NullPointerException anywhere in this block ends
                // pager setup without notice, possibly before the page listener is registered.
                try {
                    // Each call builds a new adapter over recents, which replaces the empty one
                    // that showListMode leaves behind.
                    clubVideoFragment.previewPagerAdapter = ClubPhotoVideoPreviewPagerAdapter(
                        clubVideoFragment.requireActivity().getSupportFragmentManager(),
                        1, recents
                    )
                    (clubVideoFragment.requireView().findViewById<View>(R.id.vpPhotoView) as ClubViewPager).setAdapter(
                        clubVideoFragment.previewPagerAdapter
                    )
                    if (matchCurrentPath) {
                        var index = BASE_INDEX
                        // index counts grid items, so a title equal to currentPath opens the pager
                        // at that item's uri. With no match the pager stays on its first page and
                        // the page listener is still added.
                        for (data in clubVideoFragment.videoAdapter.items) {
                            if (clubVideoFragment.currentPath == data.title) {
                                clubVideoFragment.showPositionInPreview(index)
                                return@pagerSetup
                            }
                            index++
                        }
                    } else {
                        clubVideoFragment.showPositionInPreview(position)
                    }
                    val pager = clubVideoFragment.requireView().findViewById<View>(R.id.vpPhotoView) as ClubViewPager
                    // Removing the stored listener first means repeated previews leave only one
                    // page listener from this code on the pager.
                    clubVideoFragment.pageChangeListener?.let { pager.removeOnPageChangeListener(it) }
                    val listener =
                        object : ViewPager.OnPageChangeListener {
                            // Reads the pager's currentItem rather than selectedPosition. The edit
                            // action is hidden for selected items, and the heart is red only when
                            // getFavorite returns the same uri string. Then the grid scrolls to
                            // the first item with that uri, if any.
                            override fun onPageSelected(selectedPosition: Int) {
                                if (recents[(clubVideoFragment.requireView()
                                        .findViewById<View>(R.id.vpPhotoView) as ClubViewPager).currentItem].isSelected
                                ) {
                                    clubVideoFragment.requireView().findViewById<View>(R.id.actionEdit).visibility = View.GONE
                                } else {
                                    clubVideoFragment.requireView().findViewById<View>(R.id.actionEdit).visibility = View.VISIBLE
                                }
                                if (getFavorite((clubVideoFragment.activity as ClubHomeActivity).getRealm(),recents[(clubVideoFragment.requireView().findViewById<View>(R.id.vpPhotoView) as ClubViewPager).currentItem].uri.toString()) == recents[(clubVideoFragment.requireView()
                                        .findViewById<View>(R.id.vpPhotoView) as ClubViewPager).currentItem].uri.toString()
                                ) {
                                    (clubVideoFragment.requireView().findViewById<View>(R.id.imageFavIcon) as AppCompatImageView).setColorFilter(
                                        Color.parseColor("#ff0000")
                                    )
                                } else {
                                    (clubVideoFragment.requireView().findViewById<View>(R.id.imageFavIcon) as AppCompatImageView).setColorFilter(
                                        Color.parseColor("#FFFFFF")
                                    )
                                }
                                // Linear scan of the grid items by uri. With 10 items and a match
                                // at index 4, the grid scrolls to 4. With no match, the loop ends
                                // after index 9, and an empty grid skips the scan entirely.
                                val size = clubVideoFragment.videoAdapter.items.size
                                if (size > 0) {
                                    var index = 0
                                    while (true) {
                                        val next = index + 1
                                        if (recents[(clubVideoFragment.requireView()
                                                .findViewById<View>(R.id.vpPhotoView) as ClubViewPager).currentItem].uri == clubVideoFragment.videoAdapter.items[index].uri) {
                                            (clubVideoFragment.requireView()
                                                .findViewById<View>(R.id.rcvPhotosResult) as RecyclerView).scrollToPosition(
                                                index
                                            )
                                            return
                                        } else if (next >= size) {
                                            return
                                        } else {
                                            index = next
                                        }
                                    }
                                }
                            }

                            override fun onPageScrollStateChanged(state: Int) {
                            }

                            override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
                            }
                        }
                    clubVideoFragment.pageChangeListener = listener
                    pager.addOnPageChangeListener(listener)
                } catch (unused: IllegalStateException) {
                } catch (unused2: NullPointerException) {
                }
            }
            // These four click listeners are set on every call, after the try block, so they are
            // attached even when pager setup failed.
            clubVideoFragment.requireView().findViewById<View>(R.id.actionShare).setOnClickListener(FragmentActionListener(clubVideoFragment,0))
            clubVideoFragment.requireView().findViewById<View>(R.id.actionEdit).setOnClickListener(FragmentEditListener(clubVideoFragment,0))
            clubVideoFragment.requireView().findViewById<View>(R.id.actionDelete).setOnClickListener(FragmentOptionListener(clubVideoFragment,0))
            clubVideoFragment.requireView().findViewById<View>(R.id.imageFavIcon).setOnClickListener(FragmentDeleteListener(clubVideoFragment,0))
        }

    }

    /**
     * gridPosition is a grid position, not a recents index. The two are separate lists, so the
     * page is found by uri: grid item 7 whose uri sits at recents[12] opens page 12. If no uri matches, or
     * recents is empty, nothing changes.
     */
    fun showPositionInPreview(gridPosition :Int){
        // Scans recents from index 0 and stops at the first uri match. gridPosition must be a
        // valid grid index, because that grid item is read on every pass.
        if (recents.size > 0) {
            var i = 0
            do {
                val next = i + 1
                if (recents[i].uri == videoAdapter.items[gridPosition].uri) {
                    // Hides the edit action for a page that is already selected, as onPageSelected
                    // also does.
                    if (recents[i].isSelected) {
                        requireView().findViewById<View>(R.id.actionEdit).visibility = View.GONE
                    } else {
                        requireView().findViewById<View>(R.id.actionEdit).visibility = View.VISIBLE
                    }
                    (requireView().findViewById<View>(R.id.vpPhotoView) as ClubViewPager).setCurrentItem(i)
                    // getFavorite looks up the uri string. Only a result exactly equal to that
                    // string turns the heart red; any other result, including no stored value,
                    // leaves it white.
                    if (getFavorite((activity as ClubHomeActivity).getRealm(),recents[i].uri.toString()) == recents[i].uri.toString()) {
                        (requireView().findViewById<View>(R.id.imageFavIcon) as AppCompatImageView).setColorFilter(
                            Color.parseColor("#ff0000"))
                        return
                    }
                    (requireView().findViewById<View>(R.id.imageFavIcon) as AppCompatImageView).setColorFilter(
                        Color.parseColor("#FFFFFF")
                    )
                    return
                } else {
                    i = next
                }
            } while (next < recents.size)
            return
        }
        return


    }

    /**
     * Throws until onViewCreated inflates custom_toolbar, which it does only when videos is
     * non-empty.
     */
    fun getActionbarView(): View {
        return this.actionbarView
    }
}
