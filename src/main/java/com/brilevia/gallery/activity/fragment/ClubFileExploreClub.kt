/*
 * Lets the user pick a destination folder for a list of photo and video items passed in the
 * arguments, then copies or moves them there. The list, source page and mode come from the
 * arguments in onCreate. onViewCreated sets up the toolbar and a folder list whose selection
 * handler starts PhotoVideoCopyItemsClubTask. Whether the task is given a file path, a persisted
 * tree URI or a URI the user grants through the system folder picker depends on the Android
 * version and on the permissions already held. The task's callback and the back actions each route
 * to a screen chosen by pageName.
 */
package com.brilevia.gallery.activity.fragment

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Parcelable
import android.os.storage.StorageManager
import android.provider.DocumentsContract
import android.text.Editable
import android.text.TextWatcher
import android.util.Log
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.InputMethodManager
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.RelativeLayout
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.AppCompatButton
import androidx.appcompat.widget.AppCompatEditText
import androidx.appcompat.widget.AppCompatTextView
import androidx.appcompat.widget.Toolbar
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.brilevia.gallery.R
import com.brilevia.gallery.activity.ClubHomeActivity
import com.brilevia.gallery.activity.ClubRootActivity
import com.brilevia.gallery.root.adaptor.ClubFileExploreAdapter
import com.brilevia.gallery.root.adaptor.enabled
import com.brilevia.gallery.root.app_media.ClubPhotosVideosData
import com.brilevia.gallery.root.app_media.allPhotos
import com.brilevia.gallery.root.app_media.favorites
import com.brilevia.gallery.root.app_media.folderAlbums
import com.brilevia.gallery.root.app_media.allPhotos
import com.brilevia.gallery.root.club_callback.ClubAdaptorClickListener
import com.brilevia.gallery.root.club_callback.ClubItemsCopy
import com.brilevia.gallery.root.club_callback.ClubKeyBack
import com.brilevia.gallery.root.commercial.ClubFullScreenListener
import com.brilevia.gallery.root.practicality.Stance
import com.brilevia.gallery.root.task.PhotoVideoCopyItemsClubTask
import orbitGallery.BackClickListener
import orbitGallery.DeleteClickListener
import java.io.File
import java.util.concurrent.ArrayBlockingQueue
import java.util.concurrent.ExecutorService
import java.util.concurrent.ThreadPoolExecutor
import java.util.concurrent.TimeUnit

/**
 * Also takes key events through ClubKeyBack, so the host can pass the back key to onKeyDown.
 */
class ClubFileExploreClub : Fragment(), ClubKeyBack {

    /**
     * Custom toolbar view set in onViewCreated; it is lateinit, so it must not be read before
     * then.
     */
    lateinit var viewActionBar: View
    /**
     * Toolbar title that switches between the copy, move and create-folder texts as the form opens
     * and closes.
     */
    var actionbarSelectionText: AppCompatTextView? = null
    /**
     * Items to copy or move, set only in onCreate when arguments exist; reading it before that
     * throws.
     */
    lateinit var itemList: ArrayList<ClubPhotosVideosData>
    /**
     * The value "copy" selects the copy title; any other value gets the move title, and the value
     * is passed on to each copy task.
     */
    var eventName = ""
    /**
     * Name of the screen this one was opened from; navigateBack, renderPage and
     * CreateAlbumsCopyCallback all branch on it.
     */
    var pageName = ""
    var path = ""
    var albumName = ""

    // Constant for the default index
    companion object {
        /**
         * Below Android 11, onItemSelect compares the row position with this to spot the
         * create-folder row.
         */
        const val DEFAULT_INDEX = 0
    }

    /**
     * Registered as a field initializer because the AndroidX Activity Result API needs
     * registration before the fragment is created. It handles the result of the folder picker that
     * onItemSelect launches when no matching persisted permission is found.
     */
    val resultLauncher = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) {
        if (it.resultCode == Activity.RESULT_OK) {
            val data = it.data
            val uri = data?.data
            // Read and write access to the picked tree is persisted, so onItemSelect can find it
            // in persistedUriPermissions the next time the same folder is picked and skip the
            // picker.
            uri?.let { it1 ->
                requireActivity().contentResolver.takePersistableUriPermission(
                    it1,
                    Intent.FLAG_GRANT_READ_URI_PERMISSION or Intent.FLAG_GRANT_WRITE_URI_PERMISSION
                )
                it.data?.data?.let { it1 ->
                    val threadPool: ExecutorService = ThreadPoolExecutor(
                        3, 3, 0L,
                        TimeUnit.MILLISECONDS,
                        ArrayBlockingQueue(15)
                    )
                    // The callback's copyItems calls renderPage, so whenever the task calls it,
                    // the screen leaves this page.
                    PhotoVideoCopyItemsClubTask(
                        false,
                        (requireActivity()) as AppCompatActivity,
                        itemList, "",
                        eventName,
                        object : ClubItemsCopy {
                            override fun copyItems() {
                                renderPage()
                            }

                        },
                        it1
                    ).executeOnExecutor(threadPool)
                    // shutdown lets the task already submitted finish and then lets the threads
                    // end, so the pool does not stay alive.
                    threadPool.shutdown()
                }
            }
        }
    }

    /**
     * The !! throws if the view or the edtNewFolder field is missing, so call it only while the
     * view exists.
     */
    fun hideKeyboard() {
        val imm = activity?.getSystemService(Activity.INPUT_METHOD_SERVICE) as InputMethodManager
        imm.hideSoftInputFromWindow(view?.findViewById<AppCompatEditText>(R.id.edtNewFolder)!!.windowToken, 0)
    }

    /**
     * Back action shared by the back key and the toolbar home button.
     */
    fun navigateBack() {
        val stance = Stance.CLUB_FOLDER_ALBUMS_PREVIEW
        val stance1 = Stance.CLUB_FAVOURITE
        val stance2 = Stance.CLUB_FOLDER_ALBUMS
        enabled = false
        val folderVisible = view?.findViewById<RelativeLayout>(R.id.layoutFolderCreate)?.visibility == View.VISIBLE
        // While the inline create-folder form is open, back only closes it: it shows the host's
        // layoutConnerSmall and toolbar again, hides the keyboard, brings back the folder list and
        // resets the title to copy or move.
        if (folderVisible) {
            (activity as ClubHomeActivity).findViewById<View>(R.id.layoutConnerSmall).visibility = View.VISIBLE
            (activity as ClubHomeActivity).findViewById<Toolbar>(R.id.toolbar).visibility = View.VISIBLE
            hideKeyboard()
            view?.findViewById<RelativeLayout>(R.id.layoutFolderCreate)!!.visibility = View.GONE
            view?.findViewById<RecyclerView>(R.id.listFolder)!!.visibility = View.VISIBLE
            if (eventName == "copy") {
                actionbarSelectionText?.text =
                    activity?.resources?.getString(R.string.copy_folder)
            } else {
                actionbarSelectionText?.text =
                    activity?.resources?.getString(R.string.move_folder)
            }
        } else {
            // Otherwise it returns to the page named by pageName. Preview pages get path and
            // albumName so they can reopen the same album, and the favourites page gets its page
            // name.
            val bundle = Bundle()
            Log.e("gotoFragmentPage", "fromPage = $pageName")
            when (pageName) {
                "ClubAlbumsFragment" -> {
                    (activity as ClubHomeActivity).navigateToStance(stance2, bundle)
                }
                "MostFavouriteClubClub" -> {
                    bundle.putString("page", pageName)
                    (activity as ClubHomeActivity).navigateToStance(stance1, bundle)
                }
                "VideoClubFragment" -> {
                    (activity as ClubHomeActivity).navigateToStance(Stance.CLUB_VIDEO_ALL,bundle)
                }
                "AllPhotoVideoClubClub" -> {
                    (activity as ClubHomeActivity).navigateToStance(Stance.CLUB_ALL_PHOTOS_VIDEOS,bundle)
                }
                "PhotoFragmentPreview" -> {
                    bundle.putString("path", path)
                    bundle.putString("albumName", albumName)
                    (activity as ClubHomeActivity).navigateToStance(stance,bundle)
                }
                "AlbumsFragmentPreview" -> {
                    bundle.putString("path", path)
                    bundle.putString("albumName", albumName)
                    (activity as ClubHomeActivity).navigateToStance(stance,bundle)
                }
                "FolderAlbumsItemsClubClub" -> {
                    bundle.putString("path", path)
                    bundle.putString("albumName", albumName)
                    (activity as ClubHomeActivity).navigateToStance(stance,bundle)
                }
                "FavouriteFragmentPreview" -> {
                    bundle.putString("path", path)
                    bundle.putString("albumName", albumName)
                    (activity as ClubHomeActivity).navigateToStance(stance1,bundle)
                }
                else -> {
                    // Unknown page names hide the host's corner layouts and fragment container and
                    // turn off the up arrow. A ClassCastException, raised when the host is not a
                    // ClubHomeActivity, is swallowed.
                    try {
                        (activity as ClubHomeActivity).findViewById<View>(R.id.layoutConnerSmall).visibility =
                            View.GONE
                        (activity as ClubHomeActivity).findViewById<View>(R.id.layoutConner).visibility =
                            View.GONE
                        (activity as ClubHomeActivity).findViewById<FrameLayout>(R.id.fragmentContainer)!!.visibility = View.GONE
                        (activity as AppCompatActivity).supportActionBar?.setDisplayHomeAsUpEnabled(false)
                    } catch (e: ClassCastException) {
                        // Host activity is not the expected type; nothing to hide
                    }
                }
            }
        }
    }

    /**
     * Runs from the copy task callbacks and leaves this screen for the page named by pageName. Its
     * routes mostly match navigateBack, but FolderAlbumsItemsClubClub sends page and albumName
     * without path, and unknown pages go to CLUB_FOLDER_ALBUMS with the page name rather than
     * hiding the container.
     */
    fun renderPage() {
        val stance = Stance.CLUB_FOLDER_ALBUMS_PREVIEW
        val stance1 = Stance.CLUB_FAVOURITE
        val stance2 = Stance.CLUB_FOLDER_ALBUMS
        Log.e("renderPage ", "Completed = $pageName")
        var bundle = Bundle()
        when (pageName) {
            "MostFavouriteClubClub" -> {
                bundle.putString("page", pageName)
                (activity as ClubHomeActivity).navigateToStance(
                    stance1,
                    bundle
                )
            }
            "AlbumsFragmentPreview" -> {
                bundle.putString("path", path)
                bundle.putString("albumName", albumName)
                (activity as ClubHomeActivity).navigateToStance(
                    stance,
                    bundle
                )
            }
            "AllPhotoVideoClubClub" -> {
                (activity as ClubHomeActivity).navigateToStance(
                    Stance.CLUB_ALL_PHOTOS_VIDEOS,
                    bundle
                )
            }
            "PhotoFragmentPreview" -> {
                Log.e("000000000000000 ", path)
                bundle.putString("path", path)
                bundle.putString("albumName", albumName)
                (activity as ClubHomeActivity).navigateToStance(
                    stance,
                    bundle
                )
            }
            "VideoClubFragment" -> {
                (activity as ClubHomeActivity).navigateToStance(
                    Stance.CLUB_VIDEO_ALL,
                    bundle
                )
            }
            "ClubAlbumsFragment" -> {
                (activity as ClubHomeActivity).navigateToStance(
                    stance2,
                    bundle
                )
            }
            "FolderAlbumsItemsClubClub" -> {
                bundle.putString("page", pageName)
                bundle.putString("albumName", albumName)
                (activity as ClubHomeActivity).navigateToStance(
                    stance,
                    bundle
                )
            }
            "FavouriteFragmentPreview" -> {
                bundle.putString("path", path)
                bundle.putString("albumName", albumName)
                (activity as ClubHomeActivity).navigateToStance(
                    stance1,
                    bundle
                )
            }
            else -> {
                bundle.putString("page", pageName)
                (activity as ClubHomeActivity).navigateToStance(
                    stance2,
                    bundle
                )
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        if (arguments != null) {
            // getString returns null for a missing key, and calling toString on that null gives
            // the text "null", so these fields are never null.
            pageName = requireArguments().getString("page").toString()
            eventName = requireArguments().getString("eventName").toString()
            itemList = arrayListOf()
            // The !! throws if the arguments have no "array" list, so callers must always supply
            // one.
            itemList = requireArguments().getParcelableArrayList("array")!!
            Log.e("itemList", "===================== ${itemList.size}")
            path = requireArguments().getString("path").toString()
            // albumName defaults to the text "null" when the key is missing, which matches how the
            // other fields behave.
            albumName = requireArguments().getString("albumName", "null")
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return inflater.inflate(R.layout.fragment_club_file_explore, container, false)
    }

    /**
     * Back is always consumed: it runs navigateBack and returns true. Every other key returns
     * false so the host can handle it.
     */
    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        return if (keyCode == KeyEvent.KEYCODE_BACK) {
            navigateBack()
            true
        } else {
            false
        }
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return if (item.itemId == android.R.id.home) {
            (activity as ClubRootActivity).showFullScreenAd(object : ClubFullScreenListener {
                override fun onOpened() {
                    navigateBack()
                }

                override fun onClosed() {
                    navigateBack()
                }
            })
            true
        } else {
            super.onOptionsItemSelected(item)
        }
    }

    @SuppressLint("SetTextI18n")
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setHasOptionsMenu(true)
        viewActionBar = (activity as ClubHomeActivity).inflateCustomToolbar()
        (activity as AppCompatActivity).supportActionBar?.setCustomView(viewActionBar)
        // Hides the toolbar's other sections so that only the selection title shows.
        viewActionBar.findViewById<LinearLayout>(R.id.layoutActionbar).visibility = View.GONE
        viewActionBar.findViewById<RelativeLayout>(R.id.layoutAlbumCreate).visibility = View.GONE
        viewActionBar.findViewById<AppCompatTextView>(R.id.actionbarTitle).visibility = View.GONE
        viewActionBar.findViewById<RelativeLayout>(R.id.layoutSort).visibility = View.GONE
        viewActionBar.findViewById<AppCompatTextView>(R.id.actionbarSelection).visibility =
            View.VISIBLE
        actionbarSelectionText =
            viewActionBar.findViewById(R.id.actionbarSelection)

        if (eventName == "copy") {
            actionbarSelectionText?.text =
                activity?.resources?.getString(R.string.copy_folder)
        } else {
            actionbarSelectionText?.text =
                activity?.resources?.getString(R.string.move_folder)
        }

        (activity as AppCompatActivity).supportActionBar?.setDisplayHomeAsUpEnabled(true)
        (activity as AppCompatActivity).supportActionBar?.setHomeAsUpIndicator(R.drawable.ic_back)

        view.findViewById<RecyclerView>(R.id.listFolder).layoutManager = LinearLayoutManager(
            activity, LinearLayoutManager.VERTICAL, false
        )
        // The adapter gets the create-folder text as a label. checkNotNull throws if the fragment
        // has no activity at this point.
        view.findViewById<RecyclerView>(R.id.listFolder).adapter = ClubFileExploreAdapter(
            checkNotNull(activity?.resources?.getString(R.string.create_folder)),
            object : ClubAdaptorClickListener {
                override fun onItemLongClick(position: Int) {}

                override fun onItemClick(position: Int) {}

                // Only selection acts here; click and long click do nothing.
                override fun onItemSelect(position: Int) {
                    // Below Android 11, row 0 opens the inline create-folder form and row N is
                    // folderAlbums[N - 1]. From Android 11 on there is no create row: row N is
                    // folderAlbums[N].
                    val album = if (Build.VERSION.SDK_INT < Build.VERSION_CODES.R) position - 1 else position
                    // Below Android 11, row 0 swaps the list for the create-folder form, focuses
                    // the name field and forces the keyboard open, and no copy starts.
                    if (Build.VERSION.SDK_INT < Build.VERSION_CODES.R && position == DEFAULT_INDEX) {
                        view.findViewById<RelativeLayout>(R.id.layoutFolderCreate).visibility = View.VISIBLE
                        view.findViewById<RecyclerView>(R.id.listFolder).visibility = View.GONE
                        actionbarSelectionText?.text =
                            activity?.resources?.getString(R.string.create_folder)
                        view.findViewById<AppCompatEditText>(R.id.edtNewFolder).requestFocus()
                        (activity?.getSystemService(Activity.INPUT_METHOD_SERVICE) as InputMethodManager).toggleSoftInput(
                            InputMethodManager.SHOW_FORCED,
                            0
                        )

                    } else {
                        // Any real folder row closes the form if it is open and restores the copy
                        // or move title before the copy starts.
                        view.findViewById<RelativeLayout>(R.id.layoutFolderCreate).visibility = View.GONE
                        view.findViewById<RecyclerView>(R.id.listFolder).visibility = View.VISIBLE
                        if (eventName == "copy") {
                            actionbarSelectionText?.text =
                                activity?.resources?.getString(R.string.copy_folder)
                        } else {
                            actionbarSelectionText?.text =
                                activity?.resources?.getString(R.string.move_folder)
                        }
                        // Same fixed pool setup as in resultLauncher. Each branch below that
                        // starts a task shuts the pool down right after submitting it.
                        val threadPool: ExecutorService = ThreadPoolExecutor(
                            3, 3, 0L,
                            TimeUnit.MILLISECONDS,
                            ArrayBlockingQueue(15)
                        )
                        // favorites and allPhotos are shared lists. Both are emptied first, and
                        // allPhotos then holds a copy of the chosen folder's items.
                        if (favorites.size > 0) {
                            favorites.clear()
                        }

                        if (allPhotos.size > 0) {
                            allPhotos.clear()
                        }
                        if (album >= 0) {
                            allPhotos = ArrayList(folderAlbums[album].items)
                        }
                        // From Android 10 on, the destination is reached through the Storage
                        // Access Framework with a document tree URI rather than a file path.
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                            Log.e("copy::::", "onClick ifff: ")

                            // Collects each item's content URI; the !! throws if any item has no
                            // uri. The list is only logged.
                            val audioContentId = arrayListOf<Uri>()
                            if (itemList.isNotEmpty()) {
                                for (k in 0 until itemList.size) {
                                    audioContentId.add(itemList[k].uri!!)
                                }
                            }
                            Log.e(" audioContentId", audioContentId.toString())

                            val persistedUriPermissions =
                                requireActivity().contentResolver.persistedUriPermissions
                            val sm = requireContext().getSystemService(Context.STORAGE_SERVICE)
                                    as StorageManager
                            // Builds the system folder picker intent for primary storage. The code
                            // below points its initial location at the chosen folder.
                            var intent = sm.primaryStorageVolume.createOpenDocumentTreeIntent()
                            if (album >= 0) {
                                // The first item's title is used as the folder path. A trailing
                                // slash is removed, so "DCIM/Camera/" becomes "DCIM/Camera". This
                                // throws if the album has no items.
                                var scheme = folderAlbums[album].items[0].title
                                if (scheme.isNotEmpty() && scheme[scheme.length - 1] == '/') {
                                    scheme = scheme.substring(0, scheme.length - 1)
                                }
                                // Percent-encodes the slashes, so "DCIM/Camera" becomes
                                // "DCIM%2FCamera".
                                val folderName =
                                    scheme.replace("/", "%2F")
                                val oldUri =
                                    intent.getParcelableExtra<Parcelable>(DocumentsContract.EXTRA_INITIAL_URI)
                                        .toString()
                                Log.e("TAG", "INITIAL_URI scheme: $oldUri")
                                // Rewrites the picker's initial URI: "/root/" becomes
                                // "/document/", and "%3A" plus the encoded folder is appended. For
                                // example, ".../root/primary" becomes
                                // ".../document/primary%3ADCIM%2FCamera".
                                val newUri =
                                    Uri.parse(oldUri.replace("/root/", "/document/") + "%3A" + folderName)
                                intent.putExtra(DocumentsContract.EXTRA_INITIAL_URI, newUri)
                                Log.e("TAG", "uri: $newUri")

                                // A persisted grant matches when its URI, with "/tree/" turned
                                // into "/document/", equals newUri and it has both read and write
                                // access. The first match is used.
                                for (permission in persistedUriPermissions) {
                                    Log.e("uri ", "" + permission.uri)
                                    if (permission.uri.toString()
                                            .replace("/tree/", "/document/") == newUri.toString() &&
                                        permission.isReadPermission && permission.isWritePermission
                                    ) {
                                        Log.e("permission ", "permission if")
                                        // Copies straight into the already granted tree, with no
                                        // picker.
                                        PhotoVideoCopyItemsClubTask(
                                            false,
                                            activity as AppCompatActivity,
                                            itemList, "",
                                            eventName, object : ClubItemsCopy {
                                                override fun copyItems() {
                                                    renderPage()
                                                }

                                            },
                                            permission.uri
                                        ).executeOnExecutor(threadPool)
                                        threadPool.shutdown()
                                        // Returns so that the picker below is not launched once a
                                        // task has started.
                                        return
                                    }
                                }
                                // No matching grant was found, so the user picks the folder.
                                // resultLauncher then persists the grant and starts the copy.
                                resultLauncher.launch(intent)
                            }

                        } else {
                            Log.e("copy::::", "onClick elseee: ")
                            // Before Android 10, the destination is the parent directory of the
                            // first item's title, passed as a plain path. checkNotNull throws if
                            // that path has no parent.
                            val file = File(folderAlbums[album].items[0].title)
                            val parent = checkNotNull(file.parent)
                            PhotoVideoCopyItemsClubTask(
                                false,
                                activity as AppCompatActivity,
                                itemList, parent,
                                eventName, object : ClubItemsCopy {
                                    override fun copyItems() {
                                        renderPage()
                                    }

                                }
                            ).executeOnExecutor(threadPool)
                            threadPool.shutdown()
                        }
                    }
                }

            }
        )

        // Create starts disabled and becomes enabled only when the name field has text.
        view.findViewById<AppCompatButton>(R.id.btnCreate).isEnabled = false
        view.findViewById<AppCompatEditText>(R.id.edtNewFolder)
            .addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
                }

                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                    // For example, typing "a" enables the button, and deleting it down to an empty
                    // field disables it again.
                    view.findViewById<AppCompatButton>(R.id.btnCreate).isEnabled =
                        s == null || s.isEmpty().not()
                }

                override fun afterTextChanged(s: Editable?) {}
            })
        // Create and Cancel hand this fragment to BackClickListener and DeleteClickListener, which
        // handle the presses.
        view.findViewById<AppCompatButton>(R.id.btnCreate).setOnClickListener(BackClickListener(this))
        view.findViewById<AppCompatButton>(R.id.btnCancel).setOnClickListener(DeleteClickListener(this))
    }
}
