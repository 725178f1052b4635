/*
 * Shows device folders as a two-column album grid and runs a selection mode in a custom action
 * bar. setupAdapter builds the adapter and a drag-select touch listener, and both write into
 * selectedAlbums, a map from folder path to a selected flag. The adapter's click callback switches
 * the action bar between the sort layout and a selection bar that shows a count. Back and up
 * handling check whether that bar is visible to decide between leaving selection mode and
 * navigating away. Pin, delete, favorite, hide, copy and move actions all read the same map, and
 * exitSelectionMode clears it.
 */
package com.brilevia.gallery.activity.fragment

import android.os.Build
import android.os.Bundle
import android.util.DisplayMetrics
import android.util.Log
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.RelativeLayout

import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager

import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.brilevia.gallery.R
import com.brilevia.gallery.activity.ClubHomeActivity
import com.brilevia.gallery.activity.ClubRootActivity
import com.brilevia.gallery.root.adaptor.FolderAlbumsClubAdapter
import com.brilevia.gallery.root.adaptor.enabled
import com.brilevia.gallery.root.app_media.ClubPhotosVideosData
import com.brilevia.gallery.root.app_media.allPhotos
import com.brilevia.gallery.root.app_media.favorites
import com.brilevia.gallery.root.app_media.updateAllPhotos
import com.brilevia.gallery.root.club_callback.ClubAdaptorClickListener
import com.brilevia.gallery.root.club_callback.ClubHideVision
import com.brilevia.gallery.root.club_callback.ClubKeyBack
import com.brilevia.gallery.root.commercial.ClubFullScreenListener
import com.brilevia.gallery.root.database.gameImageBaseUrl
import com.brilevia.gallery.root.database.db_api.addPinAlbums
import com.brilevia.gallery.root.database.db_api.deletePinAlbums
import com.brilevia.gallery.root.database.db_api.getActionbarGame
import com.brilevia.gallery.root.database.db_api.getAppSetting
import com.brilevia.gallery.root.database.db_api.hasAlbumPin
import com.brilevia.gallery.root.database.schema.SchemaGames
import com.brilevia.gallery.root.practicality.Stance
import com.brilevia.gallery.root.vision.ClubDragSelectTouchListener
import androidx.recyclerview.widget.RecyclerView
import com.brilevia.gallery.root.app_media.FolderAlbumsClubData
import com.brilevia.gallery.root.club_callback.ClubDeleteAlbumCallbackListener
import com.brilevia.gallery.root.club_callback.ClubPopupItemLisnter
import com.brilevia.gallery.root.club_callback.ClubTwoAlbumsCallbackListener
import com.brilevia.gallery.root.commercial.ClubCustomFullscreenAdLayout
import com.brilevia.gallery.root.supplement.FileDirectoryFetcher
import com.brilevia.gallery.root.supplement.deleteAlbums
import com.brilevia.gallery.root.supplement.showToast
import orbitGallery.StanceNavigator

/**
 * onKeyDown from ClubKeyBack handles the hardware back key, and hide from ClubHideVision does
 * nothing here.
 */
class FolderAlbumsClubClub : Fragment(), ClubKeyBack, ClubHideVision {

    /**
     * Every setupAdapter call replaces this, including the one after a delete, so read it through
     * getAdapter rather than keeping a reference across those calls.
     */
    lateinit var folderAlbumsClubAdapter: FolderAlbumsClubAdapter
    /**
     * Recreated with each adapter. setupAdapter first removes the previous instance from the
     * RecyclerView, otherwise every rebuild would stack another listener and one drag would update
     * the selection once per listener.
     */
    lateinit var mClubDragSelectTouchListener: ClubDragSelectTouchListener

    /**
     * Both views come from the custom action bar and stay null until onViewCreated inflates it. A
     * VISIBLE actionbarLayout means selection mode, and a null one counts as not selecting.
     */
    private var sortLayout: RelativeLayout? = null
    private var actionbarLayout: LinearLayout? = null

    /**
     * Assigned in onViewCreated only after setupAdapter has run, so the adapter callbacks that
     * read it rely on firing later, from user input.
     */
    private lateinit var actionbarView: View
    /**
     * Shared by reference with the adapter and with the delete, pin and dispatch helpers.
     * Drag-deselect stores false instead of removing the key, so readers must test for true, as
     * selectedItems does.
     */
    private val selectedAlbums: HashMap<String, Boolean> = HashMap()

    /**
     * Both sort values go to the adapter unchanged, leading space included. onViewCreated replaces
     * these defaults from the app settings before the adapter is built.
     */
    private var sortColumn: String = " DESC"
    private var sortOrder: String = " DESC"
    /**
     * Half the screen width in pixels, one per grid column; a 1080 px wide display gives 540.
     */
    private var columnWidth = 0

    /**
     * Flips to false on the first resume and affects nothing but the log text.
     */
    private var isFirstResume: Boolean = true
    /**
     * Set by onItemClick from the pin state of the selected albums; the pin button reads it to
     * choose between unpinning and pinning.
     */
    private var isPinned: Boolean = false

    companion object {
        const val EMPTY_INDEX = 0
    }

    /**
     * attachToRoot is false because the fragment manager adds the returned view to the container
     * itself.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        Log.e("onCreateView","FolderAlbumsClubClub")
        return inflater.inflate(R.layout.fragment_albums_new, container, false)
    }

    /**
     * Returns true in both back branches, so the key is always consumed; other keys return false
     * and the activity handles them.
     */
    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            // Outside selection mode, back logs on_back_bottom and goes to the all photos and
            // videos screen. Any exception, including a failed cast when the host is not
            // ClubHomeActivity, is swallowed, so the key is still consumed.
            if (actionbarLayout?.visibility != View.VISIBLE) {
                try {
                    val bundle = Bundle().apply {
                        putString("name", "on_back_bottom")
                    }
                    (activity as ClubHomeActivity).logAdEvent(bundle,"ClubAlbumsFragment")
                    (activity as ClubHomeActivity).navigateToStance(Stance.CLUB_ALL_PHOTOS_VIDEOS, Bundle())
                } catch (ignored: Exception) {}
            } else {
                exitSelectionMode()
            }
            return true
        }

        return false
    }

    override fun hide() {
    }


    /**
     * Only resets the up indicator and the selection. After setup, the action bar layouts are
     * switched only in onItemClick, never here.
     */
    private fun exitSelectionMode() {
        (activity as AppCompatActivity).supportActionBar?.setDisplayHomeAsUpEnabled(false)
        (activity as AppCompatActivity).supportActionBar?.setHomeAsUpIndicator(R.drawable.ic_back)
        selectedAlbums.clear()
        getAdapter().updateSelectionCount()
    }
    //--------------------------stance navigate------------------------------//

    private fun openFolderAlbums() {
        // Clears the adaptor package's shared enabled flag before navigating. Both the up button,
        // after its ad, and the main option button come through here.
        enabled = false
        StanceNavigator.navigate(activity as ClubHomeActivity, Stance.CLUB_FOLDER_ALBUMS)
    }


    //------------------------------get set-----------------------------//

    fun getActionbarView() = actionbarView
    fun getAdapter() = folderAlbumsClubAdapter
    /**
     * Keeps albums mapped to true, in adapter order, and flattens their items. Example: A with 3
     * items (true), B with 2 (false) and C with 1 (true) give 4 items, A's first, then C's.
     */
    private fun selectedItems() = ArrayList(getAdapter().albums.filter { selectedAlbums[it.folderPath] == true }.flatMap { it.items })

    private fun setupAdapter() {
        // A fresh adapter takes the current sort values and column width and the same
        // selectedAlbums map, so selections survive a rebuild.
        folderAlbumsClubAdapter = FolderAlbumsClubAdapter(sortColumn, sortOrder, columnWidth,selectedAlbums, object : ClubAdaptorClickListener {
            // position is used as the number of selected albums, not as a list index. Above zero
            // it shows the selection bar with that number; zero brings back the sort layout and
            // the "Gallery" label.
            override fun onItemClick(position: Int) {
                // Each selected album is checked in adapter order and overwrites isPinned, so the
                // last one wins. Example: pinned A before unpinned B, both selected, leaves
                // isPinned false, and the button then pins both.
                for (folders in getAdapter().albums) {
                    if (selectedAlbums.containsKey(folders.folderPath) && checkNotNull(selectedAlbums[folders.folderPath])) {

                        if (hasAlbumPin((activity as ClubHomeActivity).getRealm(), folders.folderPath)) {
                            isPinned = true
                            getActionbarView().findViewById<AppCompatImageView>(R.id.actionPinAlbumActionBar)
                                .setImageResource(R.drawable.ic_unpin)
                        } else {
                            isPinned = false
                            getActionbarView().findViewById<AppCompatImageView>(R.id.actionPinAlbumActionBar)
                                .setImageResource(R.drawable.ic_pin)
                        }
                    }
                }
                if (position > 0) {
                    // The selection bar hides the title, share and favorite views and swaps the up
                    // icon for a close icon.
                    actionbarLayout?.visibility = View.VISIBLE
                    sortLayout?.visibility = View.GONE
                    getActionbarView().findViewById<AppCompatTextView>(R.id.actionbarTitle)
                    .visibility = View.GONE
                    getActionbarView().findViewById<AppCompatImageView>(R.id.actionShareActionBar)
                    .visibility = View.GONE
                    getActionbarView().findViewById<AppCompatImageView>(R.id.actionFavActionBar)
                    .visibility = View.GONE

                    getActionbarView().findViewById<AppCompatTextView>(R.id.actionbarSelection)
                    .visibility = View.VISIBLE
                    getActionbarView().findViewById<AppCompatTextView>(R.id.actionbarSelection)
                    .text = position.toString()
                    (activity as AppCompatActivity).supportActionBar?.setDisplayHomeAsUpEnabled(true)
                    (activity as AppCompatActivity).supportActionBar?.setHomeAsUpIndicator(R.drawable.ic_close)
                } else {
                    sortLayout?.visibility = View.VISIBLE
                    actionbarLayout?.visibility = View.GONE
                    getActionbarView().findViewById<AppCompatImageView>(R.id.actionShareActionBar)
                    .visibility = View.GONE
                    getActionbarView().findViewById<AppCompatImageView>(R.id.actionFavActionBar)
                    .visibility = View.GONE
                    getActionbarView().findViewById<AppCompatTextView>(R.id.actionbarTitle)
                    .visibility = View.GONE

                    getActionbarView().findViewById<AppCompatTextView>(R.id.actionbarSelection)
                    .visibility = View.VISIBLE
                    getActionbarView().findViewById<AppCompatTextView>(R.id.actionbarSelection)
                    .text = "Gallery"
                    (activity as AppCompatActivity).supportActionBar?.setDisplayHomeAsUpEnabled(false)
                    (activity as AppCompatActivity).supportActionBar?.setHomeAsUpIndicator(R.drawable.ic_back)
                }
            }

            override fun onItemLongClick(position: Int) {
                // A long press hands the position to the drag listener, which then reports the
                // covered ranges to onSelectionChange.
                mClubDragSelectTouchListener.startDrag(position)
            }

            override fun onItemSelect(position: Int) {
                // The shared favorites and allPhotos lists are emptied before updateAllPhotos
                // receives a copy of the tapped album's items. The preview screen is then told the
                // album by its folderPath.
                if (favorites.size > 0) {
                    favorites.clear()
                }
                if (allPhotos.size > 0) {
                    allPhotos.clear()
                }
                updateAllPhotos(ArrayList(getAdapter().albums[position].items))
                val folderData = Bundle().apply {
                    putString("page", "ClubAlbumsFragment")
                    putString("albumName", getAdapter().albums[position].folderPath)
                }
                (activity as ClubHomeActivity).navigateToStance(Stance.CLUB_FOLDER_ALBUMS_PREVIEW, folderData)
            }

        })
        requireView().findViewById<RecyclerView>(R.id.rcvPhotosResult).adapter = getAdapter()

        if (::mClubDragSelectTouchListener.isInitialized) {
            requireView().findViewById<RecyclerView>(R.id.rcvPhotosResult).removeOnItemTouchListener(mClubDragSelectTouchListener)
        }
        mClubDragSelectTouchListener = ClubDragSelectTouchListener()
        mClubDragSelectTouchListener.dragSelectListener = (object :
            ClubDragSelectTouchListener.OnAdvancedDragSelectListener {
            override fun onSelectionChange(start: Int, end: Int, selected: Boolean) {
                // start..end is inclusive, so a drag from 2 to 4 sets three albums. Albums whose
                // folderPath is the text "null" are skipped and never enter the map.
                // updateSelectionCount runs once per changed album.
                for (i in start..end) {
                    if (getAdapter().albums[i].folderPath != "null") {
                        selectedAlbums[getAdapter().albums[i].folderPath] = selected
                        getAdapter().updateSelectionCount()
                    }
                }
            }

            override fun onDragStart(position: Int) {

            }

            override fun onDragEnd(position: Int) {

            }

        })
        mClubDragSelectTouchListener.maxScrollVelocity = 10
        requireView().findViewById<RecyclerView>(R.id.rcvPhotosResult).addOnItemTouchListener(mClubDragSelectTouchListener)
    }

    //--------------------------------lifecycle-----------------------//

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return when (item.itemId) {
            android.R.id.home -> {
                // In browse mode, up logs on_back_top and then shows a full-screen ad, and either
                // ad callback opens the folder albums screen. The activity must cast to both
                // ClubHomeActivity and ClubRootActivity. In selection mode, up just leaves that
                // mode.
                if (actionbarLayout?.visibility != View.VISIBLE) {
                    val bundle = Bundle().apply {
                        putString("name", "on_back_top")
                    }
                    (activity as ClubHomeActivity).logAdEvent(bundle,"FolderAlbumsClubClub")
                    (activity as ClubRootActivity).showFullScreenAd(object:ClubFullScreenListener{
                        override fun onOpened() {
                            openFolderAlbums()
                        }

                        override fun onClosed() {
                            openFolderAlbums()
                        }

                    })
                } else {
                    exitSelectionMode()
                }
                // The home item counts as handled in both branches.
                true
            }
            else -> super.onOptionsItemSelected(item)
        }
    }

    override fun onResume() {
        super.onResume()
        if (isFirstResume) {
            Log.e("onResume ","FolderAlbumsClubClub $isFirstResume")
            isFirstResume = false
        }else{
            Log.e("onResume ","FolderAlbumsClubClub $isFirstResume")
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Lets the fragment receive options callbacks, which onOptionsItemSelected needs for the
        // home button.
        setHasOptionsMenu(true)
        Log.e("onViewCreated","FolderAlbumsClubClub")
        sortColumn = try {
            getAppSetting((activity as ClubHomeActivity).getRealm(), 5)
        } catch (e: ClassCastException) {
            getAppSetting((activity as ClubHomeActivity).getRealm(), 5)
        }
        // The stored texts "NO_DATA_FOUND" and "null" count as no setting. sortColumn, read from
        // setting 5, falls back to " DESC", and sortOrder, read from setting 4, falls back to
        // "DATE" below.
        if (sortColumn == "NO_DATA_FOUND" || sortColumn == "null") {
            sortColumn = " DESC"
        }

        sortOrder = try {
            getAppSetting((activity as ClubHomeActivity).getRealm(), 4)
        } catch (e: ClassCastException) {
            getAppSetting((activity as ClubHomeActivity).getRealm(), 4)
        }

        if (sortOrder == "NO_DATA_FOUND" || sortOrder == "null") {
            sortOrder = "DATE"
        }


        val displayMetrics = DisplayMetrics()
        activity?.windowManager?.defaultDisplay?.getMetrics(displayMetrics)
        columnWidth = (displayMetrics.widthPixels / 2)
        val context = requireContext()
        val padding = activity?.resources?.getDimension(R.dimen._5sdp)!!.div(2)
        val density = context.resources.displayMetrics.density
        // Span count 2 matches columnWidth being half the display width.
        val layoutManager = GridLayoutManager(context, 2, LinearLayoutManager.VERTICAL, false)
        requireView().findViewById<RecyclerView>(R.id.rcvPhotosResult).layoutManager = layoutManager
        // The adapter is built only here, once the sort values and columnWidth are known, because
        // its constructor takes them.
        setupAdapter()

        // The custom toolbar becomes the action bar's view and starts in browse state: the sort
        // layout is shown, the selection bar, title and pin button are hidden, and the label reads
        // "Gallery".
        actionbarView = (activity as AppCompatActivity).inflateCustomToolbar()
        actionbarLayout = getActionbarView().findViewById(R.id.layoutActionbar)
        (activity as AppCompatActivity).supportActionBar?.setCustomView(getActionbarView())
        sortLayout = getActionbarView().findViewById(R.id.layoutSort)
        sortLayout?.visibility = View.VISIBLE
        getActionbarView().findViewById<AppCompatTextView>(R.id.actionbarTitle)
            .visibility = View.GONE
        getActionbarView().findViewById<AppCompatImageView>(R.id.actionDeleteActionBar)
            .visibility = View.VISIBLE
        getActionbarView().findViewById<AppCompatImageView>(R.id.actionOptionActionBar)
            .visibility = View.VISIBLE
        getActionbarView().findViewById<AppCompatImageView>(R.id.actionPinAlbumActionBar)
            .visibility = View.GONE
        // show and hide the option button with version base
        if(Build.VERSION.SDK_INT<Build.VERSION_CODES.Q){
            // This button opens folder albums and is shown only below Android Q (API 29).
            getActionbarView().findViewById<AppCompatImageView>(R.id.actionOptionMainActionBar)
                .visibility = View.VISIBLE
        }
        // layoutActionbar is the same view held in actionbarLayout, so hiding it starts the
        // fragment outside selection mode.
        getActionbarView().findViewById<LinearLayout>(R.id.layoutActionbar)
            .visibility = View.GONE

        getActionbarView().findViewById<AppCompatTextView>(R.id.actionbarSelection)
            .visibility = View.VISIBLE

        getActionbarView().findViewById<AppCompatTextView>(R.id.actionbarSelection)
            .text = "Gallery"

        getActionbarView().findViewById<AppCompatImageView>(R.id.actionSort).setOnClickListener { v ->
            (activity as ClubHomeActivity).openSort()
        }

        getActionbarView().findViewById<AppCompatImageView>(R.id.actionOptionMainHomeActionBar)
                .visibility = View.VISIBLE
        // This button hands control to the activity's back handling.
        getActionbarView().findViewById<AppCompatImageView>(R.id.actionOptionMainHomeActionBar)
            .setOnClickListener {
             (activity as AppCompatActivity).onBackPressed()


            }

        // With a game present, its icon is loaded from gameImageBaseUrl plus the subtitle. A tap
        // cancels its notification and then opens it. Without one, the icon is hidden.
        val game: SchemaGames? = getActionbarGame((activity as ClubHomeActivity).getRealm())

        if (game != null) {
            getActionbarView().findViewById<AppCompatImageView>(R.id.layoutGameActinonbar).visibility = View.VISIBLE
                Glide.with(requireContext())
                    .load(gameImageBaseUrl + game.subtitle)
                    .diskCacheStrategy(DiskCacheStrategy.ALL)
                    .into(getActionbarView().findViewById<AppCompatImageView>(R.id.layoutGameActinonbar))

            getActionbarView().findViewById<AppCompatImageView>(R.id.layoutGameActinonbar).setOnClickListener {
                    (activity as ClubHomeActivity).cancelNotification(game)
                    (activity as ClubHomeActivity).openGame(game, FolderAlbumsClubClub::class.java.simpleName)

            }


        } else {
            getActionbarView().findViewById<AppCompatImageView>(R.id.layoutGameActinonbar).visibility = View.GONE
        }
        (activity as AppCompatActivity).supportActionBar?.setDisplayHomeAsUpEnabled(false)
        (activity as AppCompatActivity).supportActionBar?.setHomeAsUpIndicator(R.drawable.ic_back)
        getActionbarView().findViewById<AppCompatImageView>(R.id.actionDeleteActionBar)
            .setOnClickListener {

                requireContext().deleteAlbums(
                    object : ClubTwoAlbumsCallbackListener {
                        // Order matters here. The old list is emptied and a new adapter with a new
                        // drag listener is installed before deleteFolders runs, so getAdapter in
                        // secondReScan fills the new adapter with the rescanned albums.
                        // selectedAlbums is not cleared first, and deleteFolders reads it.
                        override fun delete() {
                            getAdapter().setAlbums(ArrayList(), true)
                            setupAdapter()
                            FileDirectoryFetcher(requireContext()).deleteFolders(
                                selectedAlbums,
                                object : ClubDeleteAlbumCallbackListener {
                                    override fun secondReScan(AlbumsList: ArrayList<FolderAlbumsClubData>) {
                                        getAdapter().setAlbums(AlbumsList, true)
                                    }
                                })
                        }
                        // Cancel leaves both the list and the selection as they were.
                        override fun cancel() {}
                    }, selectedAlbums,
                    (activity as ClubHomeActivity).getRealm()
                )
            }

        getActionbarView().findViewById<AppCompatImageView>(R.id.actionOptionActionBar)
            .setOnClickListener { v: View? -> }
        getActionbarView().findViewById<AppCompatImageView>(R.id.actionPinAlbumActionBar)
            .setOnClickListener {
                // One pin state, taken from onItemClick, decides the action for every selected
                // album. Selection mode ends afterwards whether the database call succeeded or
                // not.
                if (isPinned) {
                    if (deletePinAlbums((activity as ClubHomeActivity).getRealm(), selectedAlbums)) {
                        (activity as ClubHomeActivity).showToast("Unpin all selected albums")
                    } else {
                        (activity as ClubHomeActivity).showToast("Something went wrong")
                    }
                } else {
                    if (addPinAlbums((activity as ClubHomeActivity).getRealm(), selectedAlbums)) {
                        (activity as ClubHomeActivity).showToast("Pin all selected albums")
                    } else {
                        (activity as ClubHomeActivity).showToast("Something went wrong")
                    }
                }
                exitSelectionMode()
            }


        // Unlike the up button, this path opens folder albums without showing an ad first.
        getActionbarView().findViewById<AppCompatImageView>(R.id.actionOptionMainActionBar)
            .setOnClickListener {
                    openFolderAlbums()
            }
        // Before the popup opens, an ad layout is added to the activity's bottomSheetAd frame. It
        // gets a placeholder album whose folderPath is the text "null" and no listener.
        getActionbarView().findViewById<AppCompatImageView>(R.id.actionOptionActionBar)
            .setOnClickListener {
                (activity as ClubHomeActivity).let{
                    val dd:ClubCustomFullscreenAdLayout? = ClubCustomFullscreenAdLayout(
                        (activity as ClubHomeActivity).getRealm(),
                        it,
                        FolderAlbumsClubData().apply {
                            folderPath = "null"
                        },
                        null
                    ) 
                    
                    
                    (it.findViewById<FrameLayout>(R.id.bottomSheetAd) as FrameLayout).addView(dd)
                }

                (activity as ClubHomeActivity).popupMenu(
                    view!!, object : ClubPopupItemLisnter {
                        // Closing the popup ends selection mode and removes every view added to
                        // bottomSheetAd, including any copy or move layouts.
                        override fun closePopup() {
                            
                            exitSelectionMode()
                            (activity as ClubHomeActivity).findViewById<FrameLayout>(R.id.bottomSheetAd).visibility = View.GONE
                            (activity as ClubHomeActivity).findViewById<FrameLayout>(R.id.bottomSheetAd).removeAllViews()
                        }

                        // text is the label of the chosen menu entry; the favorite and hide
                        // branches pass it with the selection map to dispatchCheck.
                        override fun onSelectPopup(id: Int, text: String) {
                            when (id) {
                                R.id.popup_share -> {
                                } R.id.popup_favorite -> {
                                    (activity as ClubHomeActivity).dispatchCheck(
                                        (activity as ClubHomeActivity).getRealm(),
                                        selectedAlbums,
                                        text
                                    )
                                } R.id.popup_hide -> {
                                    try {
                                        (activity as ClubHomeActivity).dispatchCheck(
                                            (activity as ClubHomeActivity).getRealm(),
                                            selectedAlbums,
                                            text
                                        )
                                    } catch (e: ClassCastException) {
                                        (activity as ClubHomeActivity).dispatchCheck(
                                            (activity as ClubHomeActivity).getRealm(),
                                            selectedAlbums,
                                            text
                                        )
                                    }
                                } R.id.popup_copyTo -> {
                                    
                                    (activity as ClubHomeActivity).let{ 
                                        // The copy layout carries a CopyFileListener with the selected
                                        // albums' items, which opens the file explorer in copy mode.
                                        val dd:ClubCustomFullscreenAdLayout? = ClubCustomFullscreenAdLayout(
                                        (activity as ClubHomeActivity).getRealm(),
                                        it,
                                        FolderAlbumsClubData().apply {
                                            folderPath = "null"
                                        },
                                        CopyFileListener(selectedItems(),this@FolderAlbumsClubClub)) 
                                        (it.findViewById<FrameLayout>(R.id.bottomSheetAd) as FrameLayout).addView(dd)
                                        
                                        }
                                
                                } R.id.popup_moveTo -> {
                                    
                                    (activity as ClubHomeActivity).let{ 
                                        // As with copy, the listener gets a snapshot from
                                        // selectedItems(), a new list built at tap time, so
                                        // clearing selectedAlbums later does not change it.
                                        // MoveFileListener opens the file explorer in move mode.
                                        val dd:ClubCustomFullscreenAdLayout? = ClubCustomFullscreenAdLayout(
                                        (activity as ClubHomeActivity).getRealm(),
                                        it,
                                        FolderAlbumsClubData().apply {
                                            folderPath = "null"
                                        },
                                        MoveFileListener(selectedItems(),this@FolderAlbumsClubClub)) 
                                        (it.findViewById<FrameLayout>(R.id.bottomSheetAd) as FrameLayout).addView(dd)
                                        
                                        }
                                } R.id.popup_rename -> {
                                }
                            }
                        }
                    }
                )
            }
    }

}
