/*
 * Shows an album as a grid and lets the user switch to a full-screen pager on one item, with both
 * layouts in the same view: layoutList for the grid and layoutViewpager for the pager.
 * onViewCreated builds PhotosVideosClubAdapter from loadItems and reads the sort order from app
 * setting 3. It uses a grid in which header rows span the full width. Tapping an item sets the
 * shared enabled flag and opens the pager on the media-only sublist. showList reverses this and
 * empties the pager. Subclasses such as MostFavouriteClubClub change only loadItems and
 * backStance.
 */
package com.brilevia.gallery.activity.fragment

import android.net.Uri
import android.os.Bundle
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.brilevia.gallery.R
import com.brilevia.gallery.activity.ClubHomeActivity
import com.brilevia.gallery.root.adaptor.ClubPhotoVideoPreviewPagerAdapter
import com.brilevia.gallery.root.adaptor.PhotosVideosClubAdapter
import com.brilevia.gallery.root.adaptor.enabled
import com.brilevia.gallery.root.app_media.ClubPhotosVideosData
import com.brilevia.gallery.root.app_media.allPhotos
import com.brilevia.gallery.root.club_callback.ClubAdaptorClickListener
import com.brilevia.gallery.root.club_callback.ClubHideVision
import com.brilevia.gallery.root.club_callback.ClubKeyBack
import com.brilevia.gallery.root.database.db_api.getAppSetting
import com.brilevia.gallery.root.practicality.Stance
import com.brilevia.gallery.root.practicality.spanCount
import com.brilevia.gallery.root.vision.ClubViewPager

/**
 * One album of the second home: the items that its caller left in allPhotos, under the "albumName"
 * argument. Back closes an open preview, then returns to the screen named by "page".
 */
open class FolderAlbumsItemsClubClub : Fragment(), ClubKeyBack, ClubHideVision {
    /**
     * Both names come from the arguments in onCreate; a subclass's loadItems may overwrite
     * albumName, but the action bar title has already been set by then.
     */
    var albumName = ""
    var pageName = ""
    /**
     * The selection maps are passed to the adapter by reference; this fragment only creates them.
     */
    val selectedUris = HashMap<Uri, Boolean>()
    private val selectedPaths = HashMap<String, Boolean>()
    lateinit var adapter: PhotosVideosClubAdapter

    /** The items this page shows. */
    open fun loadItems(): ArrayList<ClubPhotosVideosData> = allPhotos

    /** Where back leads once no preview is open. */
    open fun backStance(): Stance =
        if (pageName == "AllPhotoVideoClubClub") Stance.CLUB_ALL_PHOTOS_VIDEOS else Stance.CLUB_FOLDER_ALBUMS

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Calling toString on a missing argument gives the text "null", not an empty string.
        albumName = arguments?.getString("albumName").toString()
        pageName = arguments?.getString("page").toString()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.fragment_photos_videos, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val home = activity as ClubHomeActivity
        home.supportActionBar?.title = albumName
        view.findViewById<View>(R.id.progressBar).visibility = View.GONE
        val items = loadItems()
        // On an empty list, the not-found layout stays visible with the album name, and adapter is
        // never assigned on this path.
        if (items.isEmpty()) {
            view.findViewById<TextView>(R.id.txtNotFound).text = albumName
            return
        }
        view.findViewById<View>(R.id.layoutImageNotFound).visibility = View.GONE
        var sortOrder = getAppSetting(home.getRealm(), 3)
        // Setting 3 is stored as a text suffix; the missing-row marker or the literal "null" falls
        // back to " DESC", with its leading space.
        if (sortOrder == "NO_DATA_FOUND" || sortOrder == "null") {
            sortOrder = " DESC"
        }
        adapter = PhotosVideosClubAdapter(
            home.screenHeight, true, spanCount, false, sortOrder, items,
            home.screenWidth, home.itemWidth, selectedUris, selectedPaths,
            object : ClubAdaptorClickListener {
                override fun onItemClick(selectedCount: Int) {}
                override fun onItemLongClick(position: Int) {}
                override fun onItemSelect(position: Int) {
                    // enabled is a top-level flag from the adaptor package; it is set here before
                    // the preview opens and cleared again in showList.
                    enabled = true
                    showPreview(position)
                }
            })
        val layoutManager = GridLayoutManager(context, spanCount)
        // Header rows (view type 0) take the whole row.
        layoutManager.spanSizeLookup = object : GridLayoutManager.SpanSizeLookup() {
            // With spanCount 4, for example, a header (view type 0) takes all 4 columns and each
            // media cell takes 1.
            override fun getSpanSize(position: Int): Int =
                if (adapter.getItemViewType(position) == 0) spanCount else 1
        }
        val list = view.findViewById<RecyclerView>(R.id.rcvPhotosResult)
        list.layoutManager = layoutManager
        list.adapter = adapter
        view.findViewById<View>(R.id.actionBackPreview).setOnClickListener { showList() }
    }

    /** Opens the pager on the grid item at position; header rows have no page. */
    fun showPreview(position: Int) {
        // Only items with a uri become pages. For example, items [header, a, b, header, c] with c
        // tapped at position 4 give media [a, b, c] and page 2.
        val media = ArrayList(adapter.items.filter { it.uri != null })
        val page = media.indexOf(adapter.items[position])
        requireView().findViewById<View>(R.id.layoutList).visibility = View.GONE
        requireView().findViewById<View>(R.id.layoutViewpager).visibility = View.VISIBLE
        val pager = requireView().findViewById<ClubViewPager>(R.id.vpPhotoView)
        pager.setAdapter(ClubPhotoVideoPreviewPagerAdapter(childFragmentManager, 1, media))
        // indexOf returns -1 when the tapped item is not in media; that becomes page 0.
        pager.setCurrentItem(maxOf(page, 0), false)
    }

    fun showList() {
        enabled = false
        requireView().findViewById<View>(R.id.layoutViewpager).visibility = View.GONE
        requireView().findViewById<View>(R.id.layoutList).visibility = View.VISIBLE
        // A fresh empty adapter drops the pages of the previous preview.
        requireView().findViewById<ClubViewPager>(R.id.vpPhotoView)
            .setAdapter(ClubPhotoVideoPreviewPagerAdapter(childFragmentManager, 1, ArrayList()))
    }

    override fun onKeyDown(keyDown: Int, event: KeyEvent?): Boolean {
        // Returning false for any key other than back leaves it to the caller.
        if (keyDown != KeyEvent.KEYCODE_BACK) return false
        if (view?.findViewById<View>(R.id.layoutViewpager)?.visibility == View.VISIBLE) {
            showList()
        } else {
            (activity as ClubHomeActivity).navigateToStance(backStance(), Bundle())
        }
        // Back is consumed in both branches, whether it closed the preview or left the album.
        return true
    }

    /**
     * Puts the album name back as the action bar title.
     */
    override fun hide() {
        (activity as AppCompatActivity).supportActionBar?.title = albumName
    }
}
