/*
 * Runs a media picker for pick-image and pick-video requests and returns the chosen item's URI to
 * the caller. onCreate reads the flags from the launching intent, sets up the custom toolbar and
 * starts a media refresh. It then polls on the main thread until folderAlbums has entries. In
 * multi-select mode it goes straight to a grid of all photos or videos. In single mode it shows a
 * folder list first, and choosing a folder opens that folder's grid. Selection state lives in two
 * maps that every grid adapter shares, and the back arrow either unwinds that state or closes the
 * screen.
 */
package com.brilevia.gallery.activity

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.provider.MediaStore
import android.util.DisplayMetrics
import android.util.Log
import android.view.LayoutInflater
import android.view.MenuItem
import android.view.View
import android.view.View.GONE
import android.view.View.VISIBLE
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.appcompat.widget.Toolbar
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.brilevia.gallery.ClubGalleryApplication
import com.brilevia.gallery.R
import com.brilevia.gallery.root.adaptor.ClubPickerFolderAdapter
import com.brilevia.gallery.root.adaptor.ClubPickerItemsViewAdapter
import com.brilevia.gallery.root.app_media.ClubPhotosVideosData
import com.brilevia.gallery.root.app_media.folderAlbums
import com.brilevia.gallery.root.app_media.photos
import com.brilevia.gallery.root.app_media.refreshMedia
import com.brilevia.gallery.root.app_media.videos
import com.brilevia.gallery.root.club_callback.ClubAdaptorClickListener
import com.brilevia.gallery.root.club_callback.SendUri
import com.brilevia.gallery.root.practicality.hasStoragePermissions
import orbitGallery.PickerDoneClickListener

class ClubGalleryPickerActivity : AppCompatActivity() {

    /**
     * These three flags are set once in onCreate from the launching intent and drive which list is
     * shown, the toolbar text and whether a tap returns a result at once.
     */
    var isPickImageIntent = false
    var isPickVideoIntent = false
    var allowMultiple = false

    var screenWidth = 0
    /**
     * thumbnailSize is a third of screenWidth to match the three-column grid, so a 1080 px wide
     * screen gives 360 px cells.
     */
    var thumbnailSize = 0
    /**
     * This holds the inflated custom toolbar, and every later lookup of the done button and the
     * selection text goes through it, not through the activity layout.
     */
    var view: View? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_club_picker)

        val toolbar = findViewById<Toolbar>(R.id.toolbar)
        setSupportActionBar(toolbar)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        supportActionBar?.setDisplayShowTitleEnabled(false)
        supportActionBar?.setDisplayShowHomeEnabled(true)
        supportActionBar?.setHomeAsUpIndicator(R.drawable.ic_back)

        view = LayoutInflater.from(this).inflate(R.layout.custom_toolbar_picker, null)
        supportActionBar?.customView = view
        supportActionBar?.setDisplayShowCustomEnabled(true)

        // The result is true only for ACTION_PICK with an image content URI as data or an image
        // type. For example, type "image/jpeg" gives true, while any other action gives false
        // whatever the data.
        isPickImageIntent = when {
            intent?.action != Intent.ACTION_PICK -> false
            intent.data == MediaStore.Images.Media.EXTERNAL_CONTENT_URI ||
                    intent.data == MediaStore.Images.Media.INTERNAL_CONTENT_URI -> true

            intent.type?.startsWith("image/") == true ||
                    intent.type == "vnd.android.cursor.dir/image" -> true

            else -> false
        }

        // This follows the same rule as the image flag but for video. Because data and type are
        // checked separately, a request with image data and a video type sets both flags.
        isPickVideoIntent = when {
            intent?.action != Intent.ACTION_PICK -> false
            intent.data == MediaStore.Video.Media.EXTERNAL_CONTENT_URI ||
                    intent.data == MediaStore.Video.Media.INTERNAL_CONTENT_URI -> true

            intent.type?.startsWith("video/") == true ||
                    intent.type == "vnd.android.cursor.dir/video" -> true

            else -> false
        }

        // In multi-select mode onCreate skips the folder list, and sendUri does not return a
        // result on a single tap.
        allowMultiple = intent.getBooleanExtra(
            Intent.EXTRA_ALLOW_MULTIPLE,
            false
        )

        val done = view?.findViewById<AppCompatImageView>(R.id.done)
        done?.setOnClickListener(PickerDoneClickListener(this))

        val selection = view?.findViewById<AppCompatTextView>(R.id.actionbarSelection)
        // The starting label comes from the intent flags. It is replaced by the count once sendAt
        // reports a selection.
        selection?.text = selectionText()

        val displayMetrics = DisplayMetrics()
        windowManager?.defaultDisplay?.getMetrics(displayMetrics)

        screenWidth = displayMetrics.widthPixels
        // Integer division: a width of 1000 px gives 333.
        thumbnailSize = screenWidth / 3
        Log.e("mIsPickImageIntent", "mIsPickImageIntent = $isPickImageIntent")
        // Without these permissions nothing is loaded and both lists stay empty. From Android 13 the
        // media permissions stand for the storage ones, as in ClubHomeGallery.
        if (if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) hasStoragePermissions(
                this,
                "android.permission.READ_MEDIA_IMAGES",
                "android.permission.READ_MEDIA_VIDEO"
            ) else hasStoragePermissions(
                this,
                "android.permission.READ_EXTERNAL_STORAGE",
                "android.permission.WRITE_EXTERNAL_STORAGE"
            )
        ) {
            // The code does not wait on this call directly. The outcome is seen only through the
            // folderAlbums check in the polling runnable below.
            refreshMedia(ClubGalleryApplication.getInstance(), isPickVideoIntent, isPickImageIntent)
            val handler = Handler(Looper.getMainLooper())
            // cout counts the runs of the runnable and is only logged.
            var cout = 0

            // Poll until the media scan has produced folder albums
            handler.postDelayed(object : Runnable {
                override fun run() {
                    // Once the activity is destroyed this returns before any view lookup and
                    // without reposting, which ends the polling chain.
                    if (isDestroyed) return
                    Log.e("cout", "cout=$cout")

                    // An empty folderAlbums list reposts the runnable every 250 ms, so with no
                    // albums it keeps polling until the activity is destroyed.
                    if (folderAlbums.size > 0) {
                        Log.e("size", "mFolderAlbumsClubDataList=${folderAlbums.size}")
                        if (allowMultiple) {
                            findViewById<RecyclerView>(R.id.listFolder).visibility = GONE
                            findViewById<RecyclerView>(R.id.listPhotos).visibility = VISIBLE
                            // The video list is used only for a pure video pick. Image picks, and
                            // requests that set both flags or neither, get the photo list.
                            if (isPickVideoIntent && !isPickImageIntent) {
                                showMediaGrid(videos)
                            } else {
                                showMediaGrid(photos)
                            }

                        } else {
                            // Single-select path: the folder list stays visible until a folder is
                            // chosen.
                            findViewById<RecyclerView>(R.id.listFolder).layoutManager =
                                LinearLayoutManager(
                                    this@ClubGalleryPickerActivity,
                                    LinearLayoutManager.VERTICAL,
                                    false
                                )
                            findViewById<RecyclerView>(R.id.listFolder).adapter =
                                ClubPickerFolderAdapter(object : ClubAdaptorClickListener {


                                    // Only onItemSelect does anything; clicks and long clicks on a
                                    // folder do nothing here.
                                    override fun onItemClick(pos: Int) {
                                    }

                                    override fun onItemLongClick(pos: Int) {
                                    }

                                    override fun onItemSelect(pos: Int) {
                                        findViewById<RecyclerView>(R.id.listFolder).visibility =
                                            GONE
                                        findViewById<RecyclerView>(R.id.listPhotos).visibility =
                                            VISIBLE
                                        // pos indexes folderAlbums directly, so the folder
                                        // adapter's positions must follow that list's order.
                                        showMediaGrid(folderAlbums[pos].items)
                                    }

                                })
                        }
                    } else {
                        handler.postDelayed(this, 250)
                    }

                    // The counter still goes up on the run that finds albums, after which no new
                    // post is made.
                    cout++
                }

            }, 250)
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // The maps are shared with the grid adapters, so clearing them here drops every selection
        // along with the activity.
        checkState.clear()
        checkStateFolder.clear()

    }

    /**
     * Both maps are handed to each ClubPickerItemsViewAdapter built by showMediaGrid. Selections
     * therefore survive a grid rebuild while this activity lives.
     */
    val checkState = HashMap<String, Boolean>()
    val checkStateFolder = HashMap<String, Boolean>()

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        var retVal = true
        val itemId = item.itemId
        // In multi-select mode, a visible done button means a selection exists. Back then clears
        // the selection and resets the toolbar instead of leaving. In single mode, back from a
        // folder's grid returns to the folder list. Otherwise the activity finishes.
        if (itemId == android.R.id.home) {
            if (allowMultiple) {
                val isDone = view?.findViewById<AppCompatImageView>(R.id.done)
                if (isDone?.visibility == VISIBLE) {
                    val selection =
                        view?.findViewById<AppCompatTextView>(R.id.actionbarSelection)
                    selection?.text = selectionText()
                    view?.findViewById<AppCompatImageView>(R.id.done)?.visibility = GONE
                    supportActionBar?.setHomeAsUpIndicator(R.drawable.ic_back)
                    checkState.clear()
                    checkStateFolder.clear()
                    // The maps are cleared first, so the adapter is told to refresh its count
                    // against the emptied state.
                    findViewById<RecyclerView>(R.id.listPhotos).adapter?.let {
                        (it as ClubPickerItemsViewAdapter).updateSelectionCount()
                    }
                } else {
                    finish()
                }
            } else {
                if (findViewById<RecyclerView>(R.id.listFolder).visibility == GONE) {
                    findViewById<RecyclerView>(R.id.listFolder).visibility = VISIBLE
                    findViewById<RecyclerView>(R.id.listPhotos).visibility = GONE
                } else {
                    finish()
                }
            }
        } else {
            retVal = super.onOptionsItemSelected(item)
        }
        return retVal
    }

    private fun selectionText(): String {
        // Image flags are checked before video flags, so a request with both set reads as a photo
        // pick. When neither flag is set the label is empty.
        return if (isPickImageIntent && allowMultiple) {
            "Select photos"
        } else if (isPickImageIntent) {
            "Select photo"
        } else if (isPickVideoIntent && allowMultiple) {
            "Select videos"
        } else if (isPickVideoIntent) {
            "Select video"
        } else {
            ""
        }
    }

    /**
     * A new adapter and layout manager are built on every call. The shared selection maps are what
     * carry state from one grid to the next.
     */
    fun showMediaGrid(clubPhotosVideosList: ArrayList<ClubPhotosVideosData>) {
        val adapter = ClubPickerItemsViewAdapter(
            checkState,
            checkStateFolder,
            allowMultiple,
            clubPhotosVideosList,
            thumbnailSize,
            screenWidth,
            object : SendUri {
                override fun sendAt(selectionCount: Int) {

                    // A positive count shows the number, for example "2", reveals the done button
                    // and swaps the back arrow for a close icon. A count of zero restores the
                    // label from selectionText, hides done and brings back the arrow.
                    if (selectionCount > 0) {
                        val selection =
                            view?.findViewById<AppCompatTextView>(R.id.actionbarSelection)
                        selection?.text = selectionCount.toString()
                        view?.findViewById<AppCompatImageView>(R.id.done)?.visibility =
                            VISIBLE
                        supportActionBar?.setHomeAsUpIndicator(R.drawable.ic_close)
                    } else {
                        val selection =
                            view?.findViewById<AppCompatTextView>(R.id.actionbarSelection)
                        selection?.text = selectionText()
                        view?.findViewById<AppCompatImageView>(R.id.done)?.visibility = GONE
                        supportActionBar?.setHomeAsUpIndicator(R.drawable.ic_back)
                    }
                }

                override fun sendUri(uri: Uri) {
                    // In multi-select mode a tapped URI is ignored here. A single-select tap
                    // returns it as the result data with read permission granted, then closes the
                    // picker.
                    if (!allowMultiple) {
                        val intent = Intent()
                        intent.data = uri
                        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
                        setResult(Activity.RESULT_OK, intent)
                        finish()
                    }
                }

            })

        val spanCount = 3

        val mLayoutManager = GridLayoutManager(
            this@ClubGalleryPickerActivity,
            spanCount,
            GridLayoutManager.VERTICAL,
            false
        )
        findViewById<RecyclerView>(R.id.listPhotos).layoutManager = mLayoutManager
        // View type 0 fills the whole row, view type 1 takes a single cell
        mLayoutManager.spanSizeLookup = object : GridLayoutManager.SpanSizeLookup() {
            override fun getSpanSize(position: Int): Int {
                // With 3 spans, an item of view type 0 takes all 3 columns and an item of type 1
                // takes one.
                return when (adapter.getItemViewType(position)) {
                    0 -> 3
                    1 -> 1
                    else -> 0
                }
            }
        }
        findViewById<RecyclerView>(R.id.listPhotos).adapter = adapter
    }
}
