/*
 * Runs the create-album screen inside ClubHomeActivity. When its view is created, it shows the
 * album toolbar, builds a four-column photo grid whose adapter shares the selectedUris and
 * selectedNames maps, and watches the album-name field to recolour the create button. A long press
 * on a cell starts drag selection, which writes every covered item into selectedUris. The back key
 * and the toolbar home button both hide the album toolbar and swap the corner layouts; back then
 * navigates to CLUB_FOLDER_ALBUMS, while home first shows a full-screen ad and then goes to
 * CLUB_FOLDER_ALBUMS_ALL. With a "true" page argument, either exit finishes the activity instead.
 */
package com.brilevia.gallery.activity.fragment

import android.annotation.SuppressLint
import android.content.res.ColorStateList
import android.content.res.Configuration
import android.graphics.Color
import android.net.Uri
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.util.Log
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.InputMethodManager
import android.widget.RelativeLayout

import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.AppCompatButton
import androidx.appcompat.widget.AppCompatEditText
import androidx.appcompat.widget.AppCompatTextView
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.brilevia.gallery.R
import com.brilevia.gallery.activity.ClubHomeActivity
import com.brilevia.gallery.activity.ClubRootActivity
import com.brilevia.gallery.root.adaptor.PhotosVideosClubAdapter
import com.brilevia.gallery.root.adaptor.enabled
import com.brilevia.gallery.root.app_media.allPhotos
import com.brilevia.gallery.root.club_callback.ClubAdaptorClickListener
import com.brilevia.gallery.root.club_callback.ClubKeyBack
import com.brilevia.gallery.root.commercial.ClubFullScreenListener
import com.brilevia.gallery.root.practicality.Stance
import com.brilevia.gallery.root.practicality.spanCount
import com.brilevia.gallery.root.vision.ClubDragSelectTouchListener

import orbitGallery.BundleFactory
import orbitGallery.DismissLayoutClickListener
import orbitGallery.StanceNavigator

class CreateFolderAlbumsClub : Fragment(), ClubKeyBack {

    /**
     * Assigned only inside setupPhotoGrid, after the adapter whose long-click callback uses it, so
     * it is set before any long click can reach it.
     */
    private lateinit var mClubDragSelectTouchListener: ClubDragSelectTouchListener
    lateinit var photosVideosClubAdapter: PhotosVideosClubAdapter

    /**
     * Passed unchanged to the adapter on every grid rebuild; nothing in this class changes it.
     */
    var sortOrder: String = " DESC"
    /**
     * The same map instance is handed to each new adapter, so selections written here are visible
     * to the adapter and survive grid rebuilds on rotation.
     */
    val selectedUris = hashMapOf<Uri, Boolean>()
    val selectedNames = hashMapOf<String, Boolean>()
    lateinit var actionbarView: View
    /**
     * Holds only the string "true" or "false"; "true" makes both back and home finish the whole
     * activity instead of returning to the album list.
     */
    private var pageArgument: String = "false"
    /**
     * Kept so onDestroyView can detach the watcher from the activity-owned edit text, which
     * outlives this fragment's view.
     */
    private var albumNameWatcher: TextWatcher? = null

    var isPortrait = true
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Any orientation other than landscape, including an undefined one, counts as portrait.
        val orientation = resources.configuration.orientation
        isPortrait = orientation != Configuration.ORIENTATION_LANDSCAPE

    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        return inflater.inflate(R.layout.fragment_create_album, container, false)
    }

    override fun onDestroyView() {
        // The edit text belongs to the activity, so without removal the watcher would keep
        // recolouring the button in actionbarView after this view is gone; the let skips removal
        // when no watcher was ever added.
        albumNameWatcher?.let {
            activity?.findViewById<AppCompatEditText>(R.id.toolbarCreateAlbumEditText)
                ?.removeTextChangedListener(it)
        }
        albumNameWatcher = null
        super.onDestroyView()
    }

    /**
     * Returns true only for the back key, so that key is consumed; any other key returns false and
     * is left to the caller.
     */
    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (pageArgument == "true") {
                (activity as ClubHomeActivity).finish()
            } else {
                // This path logs on_back_bottom, while the toolbar home path logs on_back_top, so
                // the two exits can be told apart.
                val params = BundleFactory.create("name", "on_back_bottom")
                (activity as ClubHomeActivity).logAdEvent(
                    params,
                    "CreateFolderAlbumsClub"
                )
                (activity as ClubHomeActivity).findViewById<RelativeLayout>(R.id.toolbarCreateAlbum).visibility =
                    View.GONE
                (activity as ClubHomeActivity).findViewById<View>(R.id.layoutConner).visibility =
                View.GONE
                (activity as ClubHomeActivity).findViewById<View>(R.id.layoutConnerSmall).visibility =
                View.VISIBLE
                // Unlike closeCreateAlbum, this path neither hides the keyboard nor clears
                // enabled, and it navigates to CLUB_FOLDER_ALBUMS rather than
                // CLUB_FOLDER_ALBUMS_ALL.
                StanceNavigator.navigate(
                    (activity as ClubHomeActivity),
                    Stance.CLUB_FOLDER_ALBUMS
                )
            }
            return true

        }
        return false
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            android.R.id.home -> {
                // Here the host is cast both to ClubHomeActivity and to ClubRootActivity, so it
                // must be both.
                val params = BundleFactory.create("name", "on_back_top")
                (activity as ClubHomeActivity).logAdEvent(
                    params,
                    "CreateFolderAlbumsClub"
                )
                (activity as ClubRootActivity).showFullScreenAd(object :
                    ClubFullScreenListener {
                    // Closing runs from both onClosed and onOpened, so the screen is torn down
                    // whichever of the two the ad reports.
                    override fun onClosed() {
                        closeCreateAlbum(this@CreateFolderAlbumsClub)
                    }

                    override fun onOpened() {
                        closeCreateAlbum(this@CreateFolderAlbumsClub)

                    }

                })


                // Consumes the home tap; other items fall through to the default handling.
                return true
            }
        }
        return super.onOptionsItemSelected(item)
    }

    /**
     * Builds a fresh layout manager, adapter and drag-select listener on each call, reading items
     * from allPhotos and the shared selection maps. It calls requireView, so it must run only once
     * the fragment's view exists.
     */
    internal fun setupPhotoGrid(isPortrait: Boolean) {

        val mLayoutManager = GridLayoutManager(context, 4, RecyclerView.VERTICAL, false)

        // Headers fill the whole row, items take a single cell
        mLayoutManager.spanSizeLookup = object: GridLayoutManager.SpanSizeLookup() {
            // Example: view type 0 returns mLayoutManager.spanCount, which is 4 here, so it takes
            // all four columns; type 1 returns 1, so four such cells fit in a row.
            override fun getSpanSize(position:Int):Int {
                return when (photosVideosClubAdapter.getItemViewType(position)) {
                    0 -> {
                        mLayoutManager.spanCount
                    }
                    1 -> {
                        1
                    }
                    else -> 0
                }
            }
        }

        // The screen size and spanCount go to the adapter; the column count given to the adapter
        // is the literal 4, matching the layout manager.
        val mHeight = (activity as ClubHomeActivity).screenHeight
        val mWidth = (activity as ClubHomeActivity).screenWidth
        val mImageLimitClubItem = spanCount
        // Set Data to Adapter
        photosVideosClubAdapter = PhotosVideosClubAdapter(
            mHeight,
            isPortrait,
            4,
            true,
            sortOrder,
            allPhotos,
            mWidth,
            mImageLimitClubItem,
            selectedUris, selectedNames, object : ClubAdaptorClickListener {
                override fun onItemClick(position: Int) {
                }

                @SuppressLint("SetTextI18n")
                override fun onItemSelect(position: Int) {

                }

                override fun onItemLongClick(position: Int) {
                    // Hands the pressed position to the drag-select listener, so moving the finger
                    // extends the selection from there.
                    mClubDragSelectTouchListener.startDrag(position)
                }


            }
        )

        // Set Adapter to list
        requireView().findViewById<RecyclerView>(R.id.listPhotos).layoutManager = mLayoutManager
        requireView().findViewById<RecyclerView>(R.id.listPhotos).adapter = photosVideosClubAdapter
        // Start Auto Drag Select
        mClubDragSelectTouchListener = ClubDragSelectTouchListener().apply {
            dragSelectListener = (object :
                ClubDragSelectTouchListener.OnAdvancedDragSelectListener {
                override fun onDragStart(start: Int) {}

                override fun onDragEnd(end: Int) {}

                // Walks start..end inclusive; for example, a drag from 3 to 6 writes positions 3,
                // 4, 5 and 6. Items whose title is the string "null" are skipped. Every other item
                // must have a non-null uri, or the !! throws. After each write, updateHeaderState
                // receives that item's path.
                override fun onSelectionChange(start: Int, end: Int, isSelected: Boolean) {
                    for (userPosition in start..end) {
                        if (photosVideosClubAdapter.items[userPosition].title != "null") {
                            selectedUris[photosVideosClubAdapter.items[userPosition].uri!!] =
                                isSelected
                            photosVideosClubAdapter.updateHeaderState(photosVideosClubAdapter.items[userPosition].path)
                        }
                    }
                }
            })
            maxScrollVelocity = 10
        }
        requireView().findViewById<RecyclerView>(R.id.listPhotos)
            .addOnItemTouchListener(
                mClubDragSelectTouchListener
            )
    }

    /**
     * Reached only when the host handles configuration changes itself, since otherwise the
     * activity is recreated; the grid is then rebuilt for the new orientation.
     */
    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        val orientation = newConfig.orientation
        if (orientation == Configuration.ORIENTATION_LANDSCAPE) {
            // Do Horizontal Scroll changes
            isPortrait = false
            setupPhotoGrid(isPortrait)
            Log.e("orientation ", "orientation= $orientation")
        } else {
            // Do Vertical Scroll Changes
            isPortrait = true
            setupPhotoGrid(isPortrait)
            Log.e("orientation ", "orientation= portrait = $orientation")

        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)


        // Needed so that onOptionsItemSelected receives the toolbar home (close) tap.
        setHasOptionsMenu(true)


        // A page value other than "true", or a missing one, gives "false"; with no arguments at
        // all, pageArgument keeps its initial "false".
        arguments?.let { bundle ->
            val page: String = bundle.getString("page", "false")!!
            pageArgument = if (page == "true") {
                "true"
            } else {
                "false"
            }

        }
        // The returned custom view is kept in actionbarView because the button recolouring and the
        // create click below both look up views inside it.
        actionbarView = (activity as AppCompatActivity).inflateCustomToolbar()
        (activity as AppCompatActivity).supportActionBar?.customView = actionbarView
        (activity as ClubHomeActivity).findViewById<RelativeLayout>(R.id.toolbarCreateAlbum).visibility =
            View.VISIBLE
        (activity as ClubHomeActivity).findViewById<View>(R.id.layoutConnerSmall).visibility =
            View.GONE
        (activity as ClubHomeActivity).findViewById<View>(R.id.layoutConner).visibility =
            View.VISIBLE
        // Hides the title and sort controls and shows the album-create controls in the custom
        // toolbar.
        actionbarView.findViewById<AppCompatTextView>(R.id.actionbarTitle).visibility = View.GONE
        actionbarView.findViewById<RelativeLayout>(R.id.layoutSort).visibility = View.GONE
        actionbarView.findViewById<RelativeLayout>(R.id.layoutAlbumCreate).visibility = View.VISIBLE
        (activity as AppCompatActivity).supportActionBar?.setDisplayHomeAsUpEnabled(
            true
        )
        (activity as AppCompatActivity).supportActionBar?.setHomeAsUpIndicator(R.drawable.ic_close)
        // Called here because setupPhotoGrid needs requireView; isPortrait was already set in
        // onCreate.
        setupPhotoGrid(isPortrait)

        (activity as ClubHomeActivity).findViewById<AppCompatEditText>(R.id.toolbarCreateAlbumEditText).addTextChangedListener(
            object : TextWatcher {
                override fun beforeTextChanged(
                    charSequence: CharSequence?,
                    start: Int,
                    count: Int,
                    after: Int
                ) {

                }

                override fun onTextChanged(
                    charsequence: CharSequence?,
                    start: Int,
                    before: Int,
                    count: Int
                ) {

                    // isEmpty() on a null sequence gives null, which falls to the else branch and
                    // colours the button as active. For example, typing "a" gives white text on
                    // colorAccent, and deleting back to "" gives black text on btn_deactive.
                    when (charsequence?.isEmpty()) {
                        true -> {

                            actionbarView.findViewById<AppCompatButton>(R.id.btnCreate)
                                .setTextColor(Color.BLACK)
                            actionbarView.findViewById<AppCompatButton>(R.id.btnCreate)
                                .backgroundTintList = ColorStateList.valueOf(
                                resources.getColor(R.color.btn_deactive)
                            )

                        }
                        else -> {
                            actionbarView.findViewById<AppCompatButton>(R.id.btnCreate)
                                .setTextColor(Color.WHITE)
                            actionbarView.findViewById<AppCompatButton>(R.id.btnCreate)
                                .backgroundTintList = ColorStateList.valueOf(
                                resources.getColor(R.color.colorAccent)
                            )
                        }
                    }

                }

                override fun afterTextChanged(editable: Editable?) {

                }
            }.also { albumNameWatcher = it })
        // Click handling for the create button is delegated to DismissLayoutClickListener, which
        // receives this fragment.
        actionbarView.findViewById<AppCompatButton>(R.id.btnCreate)
            .setOnClickListener(DismissLayoutClickListener(this@CreateFolderAlbumsClub))

    }

    companion object {
        /**
         * Lives in the companion so the ad callbacks can close the screen through the fragment
         * reference; from there it can still read the private pageArgument.
         */
        private fun closeCreateAlbum(createAlbumFragment: CreateFolderAlbumsClub) {
            if (createAlbumFragment.pageArgument == "true") {
                (createAlbumFragment.activity as ClubHomeActivity).finish()
            } else {

                // Clears the top-level enabled flag imported from the adaptor package before
                // leaving; the back-key path does not clear it.
                enabled = false
                val inputManager =
                    createAlbumFragment.activity?.getSystemService(
                        AppCompatActivity.INPUT_METHOD_SERVICE
                    ) as InputMethodManager
                // Hides the soft keyboard using the album-name field's window token; flag 0 adds
                // no extra hide conditions.
                inputManager.hideSoftInputFromWindow(
                    (createAlbumFragment.activity as ClubHomeActivity).findViewById<AppCompatEditText>(
                        R.id.toolbarCreateAlbumEditText
                    ).windowToken,
                    0
                )
                (createAlbumFragment.activity as ClubHomeActivity)
                    .findViewById<RelativeLayout>(R.id.toolbarCreateAlbum).visibility =
                    View.GONE
                (createAlbumFragment.activity as ClubHomeActivity)
                    .findViewById<View>(R.id.layoutConner).visibility = View.GONE
                (createAlbumFragment.activity as ClubHomeActivity)
                    .findViewById<View>(R.id.layoutConnerSmall).visibility = View.VISIBLE
                StanceNavigator.navigate(
                    (createAlbumFragment.activity as ClubHomeActivity),
                    Stance.CLUB_FOLDER_ALBUMS_ALL)
            }

        }


        const val ZERO = 0
    }


}
