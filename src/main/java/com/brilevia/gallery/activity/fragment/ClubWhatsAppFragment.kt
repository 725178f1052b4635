package com.brilevia.gallery.activity.fragment

import android.app.Dialog
import android.content.ContentUris
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Environment
import android.os.Handler
import android.os.Looper
import android.os.storage.StorageManager
import android.provider.DocumentsContract
import android.provider.MediaStore
import android.util.DisplayMetrics
import android.util.Log
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.view.WindowManager
import android.widget.ProgressBar
import android.widget.RelativeLayout

import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.widget.AppCompatButton
import androidx.appcompat.widget.AppCompatImageView
import androidx.documentfile.provider.DocumentFile
import androidx.fragment.app.Fragment
import androidx.viewpager.widget.ViewPager

import com.brilevia.gallery.R
import com.brilevia.gallery.activity.ClubHomeActivity
import com.brilevia.gallery.activity.ClubRootActivity
import com.brilevia.gallery.root.adaptor.WhatsAppStatusPagerAdapter
import com.brilevia.gallery.root.app_media.formatDateModified
import com.brilevia.gallery.root.app_media.getFileExtension
import com.brilevia.gallery.root.app_media.statusSaved
import com.brilevia.gallery.root.app_media.statusVideos
import com.brilevia.gallery.root.app_media.statuses
import com.brilevia.gallery.root.app_media.StatusModel
import com.brilevia.gallery.root.club_callback.ClubKeyBack
import com.brilevia.gallery.root.commercial.ClubFullScreenListener
import com.brilevia.gallery.root.practicality.Stance
import com.google.android.material.appbar.AppBarLayout
import com.google.android.material.tabs.TabLayout

import orbitGallery.BackClickListener2
import orbitGallery.CancelClickListener
import orbitGallery.ContinueClickListener
import orbitGallery.LoadImagesRunnable
import orbitGallery.StanceNavigator
import orbitGallery.TreeResultCallback

/**
 * ClubWhatsAppFragment
 *
 * Main fragment for the WhatsApp status viewer.
 * Displays WhatsApp statuses and saved statuses (images and videos) in a tabbed interface.
 * */

class ClubWhatsAppFragment : Fragment(), ClubKeyBack {

    companion object {
        const val DEFAULT_PAGE = 0
    }

    /**
     * Activity result launcher for selecting the WhatsApp folder on Android 11+.
     * The result is handled by [TreeResultCallback].
     */
    val folderPickerLauncher: ActivityResultLauncher<Intent> =
        registerForActivityResult(
            ActivityResultContracts.StartActivityForResult(), TreeResultCallback(this)
        )

    /**
     * Returns to the albums/folders screen, hiding the status toolbar.
     */
    fun showAlbums() {
        requireView().findViewById<RelativeLayout>(R.id.appBarLayoutStatus).visibility = View.GONE
        val clubHomeActivity = activity as ClubHomeActivity
        StanceNavigator.navigate(clubHomeActivity, Stance.CLUB_FOLDER_ALBUMS)
    }

    /**
     * Queries the MediaStore for saved WhatsApp statuses (images and videos).
     * Populates [statusSaved] with [StatusModel] entries found under Pictures/WhatsAppStatus/.
     */
    fun loadMediaStatuses() {
        // Cleared first so repeated calls do not stack duplicate saved entries.
        statusSaved.clear()
        // For API >= 29 use the relative path, older versions use the absolute path
        val selection    = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) MediaStore.Files.FileColumns.RELATIVE_PATH + " like ? " else MediaStore.Files.FileColumns.DATA + " like ? "
        // A leading and trailing wildcard lets the folder match anywhere in the relative path (API
        // 29+) or the absolute path (older).
        val selectionArg = arrayOf("%" + (if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) Environment.DIRECTORY_PICTURES + "/WhatsAppStatus/" else Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES).absolutePath + "/WhatsAppStatus/") + "%")
        // On API 29+ only the primary external volume is queried.
        val contentUri = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) MediaStore.Files.getContentUri("external_primary") else MediaStore.Files.getContentUri("external")
        val projection = arrayOf(
            MediaStore.Files.FileColumns._ID, MediaStore.Files.FileColumns.DATE_ADDED, MediaStore.Files.FileColumns.DISPLAY_NAME, MediaStore.Files.FileColumns.DURATION, if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) MediaStore.Files.FileColumns.RELATIVE_PATH else MediaStore.Files.FileColumns.DATA
        )
        try {
            // A null cursor leaves the saved list empty. Rows come oldest first, because they are
            // sorted by DATE_ADDED ascending.
            requireActivity().contentResolver.query(contentUri, projection, selection, selectionArg, MediaStore.Files.FileColumns.DATE_ADDED + " ASC")?.use { cursor ->
                // Iterate over rows and build StatusModel for each found item
                while (cursor.moveToNext()) {
                    // A non-null DURATION is the only test for a video. Any row without a duration
                    // is treated as an image.
                    val duration = cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.Files.FileColumns.DURATION))
                    if (duration != null) {
                        // Video
                        val        itemUri = ContentUris.withAppendedId(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, cursor.getLong(cursor.getColumnIndexOrThrow(MediaStore.Files.FileColumns._ID)))
                        val model = StatusModel()
                        model.path = itemUri.toString()
                        model.date = formatDateModified(requireActivity(), itemUri)
                        model.duration = ""
                        model.isVideo = true
                        statusSaved.add(model)
                    } else {
                        // Image
                        val        itemUri = ContentUris.withAppendedId(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, cursor.getLong(cursor.getColumnIndexOrThrow(MediaStore.Files.FileColumns._ID)))
                        val model = StatusModel()
                        model.path = itemUri.toString()
                        model.date = formatDateModified(requireActivity(), itemUri)
                        model.duration = ""
                        model.isVideo = false
                        statusSaved.add(model)
                    }
                }
            }
        } catch (e: IllegalArgumentException) {
            // Only IllegalArgumentException is caught, for example a missing column. Entries added
            // before the failure stay in the list.
            Log.e("getAllSaved", "IllegalArgumentException", e)
        }
    }

    /**
     * Scans the user-selected folder (via tree URI) for media files.
     * Extracts image files (jpg, png, jpeg) and video files (mp4, 3gp) and adds
     * them to the global lists [statuses] and [statusVideos].
     *
     * @param folderUri The tree URI of the folder the user has granted access to.
     */
    fun scanSelectedFolder(folderUri: Uri?) {
        val folder = DocumentFile.fromTreeUri(requireContext(), folderUri!!)!!
        // Clear existing in-memory lists to avoid duplicates
        if (statuses.size > 0 || statusVideos.size > 0) {
            statuses.clear()
            statusVideos.clear()
        }
        // Collect all file URIs from the folder
        val uris: List<Uri>
        // If this check fails, the lists stay empty and the pager is still built with empty tabs.
        if (folder.isDirectory) {
            // Entries with no name are skipped.
            uris = folder.listFiles().mapNotNull { if (it.name != null) it.uri else null }
        } else {
            uris = emptyList()
        }
        // Process each URI and fill the status lists
        for (uri in uris) {
            // Determine file extension for filtering
            val fileExt = getFileExtension(requireContext(), uri)
            val model = StatusModel()
            model.path = uri.toString()
            model.date = formatDateModified(requireActivity(), uri)
            model.duration = ""
            // Extensions are compared exactly, so upper-case forms such as "JPG" fall through and
            // are dropped.
            when (fileExt) {
                "jpg", "png", "jpeg" -> {
                    model.isVideo = false
                    statuses.add(model)
                }

                "mp4", "3gp" -> {
                    model.isVideo = true
                    statusVideos.add(model)
                }

                else -> {
                    // ignore other file types
                }
            }
        }
        // The saved list is reloaded before the pager is built, so all three tabs read current
        // data.
        loadMediaStatuses()
        setStatusPager()
    }

    /**
     * Sets up the tabbed pager ('Videos', 'Images', 'Saved') and binds the pager adapter.
     * Hides the progress bar and shows the pager after adapter initialization.
     */
    fun setStatusPager() {
        // requireView throws IllegalStateException once the view is gone. That is caught, and the
        // pager is simply not set up.
        try {
            requireView().findViewById<ProgressBar>(R.id.progressBarStatus).visibility = View.GONE
            val fragmentManager = childFragmentManager
            // Each call creates a fresh adapter, replacing any previous one and its pages.
            val whatsAppRecordViewPager = WhatsAppStatusPagerAdapter(fragmentManager)

            // Tab order fixes the positions: 0 is Videos, 1 is Images, 2 is Saved.
            whatsAppRecordViewPager.addFragment(WhatsAppStatusVideoFragment(), "Videos")
            whatsAppRecordViewPager.addFragment(WhatsAppStatusImagesFragment(), "Images")
            whatsAppRecordViewPager.addFragment(WhatsAppStatusSavedFragment(), "Saved")

            requireView().findViewById<ViewPager>(R.id.tabViewpagerStatus).visibility = View.VISIBLE
            requireView().findViewById<ViewPager>(R.id.tabViewpagerStatus).adapter = whatsAppRecordViewPager
            requireView().findViewById<TabLayout>(R.id.tabStatus).setupWithViewPager(requireView().findViewById(R.id.tabViewpagerStatus))
            // One neighbouring page on each side stays alive off screen.
            requireView().findViewById<ViewPager>(R.id.tabViewpagerStatus).offscreenPageLimit = 1

            requireView().findViewById<ViewPager>(R.id.tabViewpagerStatus).addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
                override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {}
                // This fires for swipes and also for tab taps, because setupWithViewPager links
                // the two.
                override fun onPageSelected(position: Int) {
                    // Show a full-screen ad when switching tabs
                    (activity as ClubRootActivity).showFullScreenAd(object : ClubFullScreenListener {
                        override fun onOpened() {}
                        override fun onClosed() {}
                    })
                }

                override fun onPageScrollStateChanged(state: Int) {}
            })
        } catch (e: IllegalStateException) {
            e.printStackTrace()
        } catch (e: NullPointerException) {
            e.printStackTrace()
        }
    }

    /**
     * Inflates the WhatsApp fragment layout.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? { return inflater.inflate(R.layout.fragment_whats_app, container, false) }

    /**
     * Handles the hardware back key press by redirecting to the albums screen.
     */
    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        // Only the back key is consumed. Every other key is reported as unhandled.
        return when (keyCode) {
            KeyEvent.KEYCODE_BACK -> {
                showAlbums()
                true
            }
            else -> false
        }
    }

    /**
     * Called when the view has been created.
     * Initializes the status UI, the back button, and the permission/folder selection flows.
     * On Android 11+ (R), loads the statuses if folder access was already granted,
     * otherwise shows a dialog leading to the folder picker;
     * on older APIs, queries MediaStore for files under the WhatsApp Media folder.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Casting assumes the host is ClubHomeActivity; any other host throws ClassCastException.
        with(activity as ClubHomeActivity) {
            findViewById<AppBarLayout>(R.id.appBarLayout).visibility = View.GONE
        }
        requireView().findViewById<RelativeLayout>(R.id.appBarLayoutStatus).visibility = View.VISIBLE
        requireView().findViewById<AppCompatImageView>(R.id.back).setOnClickListener(BackClickListener2(this))

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            // Guidance dialog for Android 11+ scoped storage
            val dialog = Dialog(requireContext())
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
            dialog.setContentView(R.layout.permision_dialog)
            dialog.window?.addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN)
            dialog.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            dialog.setCanceledOnTouchOutside(false)
            // Back can dismiss the dialog, but a touch outside it cannot.
            dialog.setCancelable(true)
            dialog.findViewById<AppCompatButton>(R.id.btnCancel).setOnClickListener(CancelClickListener(this, dialog))

            // Configure dialog size to full width / wrap content height
            val displayMetrics = DisplayMetrics()
            val windowManager = requireActivity().getSystemService(Context.WINDOW_SERVICE) as WindowManager
            windowManager.defaultDisplay.getMetrics(displayMetrics)
            // Only the window layout sets the dialog size; the display metrics above are not used
            // for it.
            dialog.window!!.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)

            // Check whether persisted URI permissions already exist for the WhatsApp folder
            val listUriPermission = requireActivity().contentResolver.persistedUriPermissions

            // Build a URI pointing at the WhatsApp status media folder under the external primary storage root
            val storageManager = activity?.getSystemService(Context.STORAGE_SERVICE) as StorageManager
            // Slashes are percent-encoded so the whole path stays one document-ID segment, in the
            // same form that persisted URIs use.
            val preparePath = "Android/media/com.whatsapp/WhatsApp/Media/.Statuses".replace("/", "%2F")
            // Prepare an intent that targets the primary external storage root for tree selection
            val intent = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                storageManager.primaryStorageVolume.createOpenDocumentTreeIntent()
            } else {
                TODO("VERSION.SDK_INT < Q")
            }
            // The tree intent's initial URI is a "root" URI. Swapping "/root/" for "/document/"
            // and appending an encoded ":" plus the path gives a document URI. For example,
            // ".../root/primary" becomes ".../document/primary%3AAndroid%2Fmedia%2F...". If the
            // extra is missing, it interpolates as the text "null", so no persisted grant can
            // match and the dialog is shown.
            val uri = Uri.parse("${intent.getParcelableExtra<Uri>(DocumentsContract.EXTRA_INITIAL_URI)}".replace("/root/", "/document/") + "%3A" + preparePath)
            intent.putExtra(DocumentsContract.EXTRA_INITIAL_URI, uri)
            // Try to find an existing persisted URI permission matching our desired folder URI
            listUriPermission.forEach {
                val uriString = it.uri.toString()
                // Persisted grants are tree URIs, so they are rewritten to document form before
                // the exact string comparison. Any difference in encoding or case means no match.
                if ((uriString.replace("/tree/", "/document/") == uri.toString())) {
                    // Read access alone is not enough. A read-only grant falls through to the
                    // guidance dialog.
                    if (it.isReadPermission) {
                        if (it.isWritePermission) {
                            // Permission already granted -> post a short delayed runnable to load files from that URI
                            Handler(Looper.getMainLooper()).postDelayed(LoadImagesRunnable(this@ClubWhatsAppFragment, it), 700L)
                            return
                        }
                    }
                }
            }
            // Permission not yet granted -> show dialog and then launch the folder picker when user confirms
            dialog.findViewById<AppCompatButton>(R.id.btnContinues).setOnClickListener(ContinueClickListener(this@ClubWhatsAppFragment, intent, dialog))
            dialog.show()
        } else {
            // Older API levels: query MediaStore directly for files with path containing the statuses folder
            if (statuses.size > 0 || statusVideos.size > 0) {
                statuses.clear()
                statusVideos.clear()
            }
            // The pattern is tied to the absolute path of the primary user's storage.
            val selectionArg = arrayOf("%/storage/emulated/0/WhatsApp/Media/.Statuses/%")
            val contentUri = MediaStore.Files.getContentUri("external")
            val projection = arrayOf(MediaStore.Files.FileColumns._ID, MediaStore.Files.FileColumns.DATE_ADDED, MediaStore.Files.FileColumns.DISPLAY_NAME, MediaStore.Files.FileColumns.DATA)
            requireActivity().contentResolver.query(contentUri, projection, MediaStore.Files.FileColumns.DATA + " like ? ", selectionArg, MediaStore.Files.FileColumns.DATE_ADDED + " ASC")?.use {
                while (it.moveToNext()) {
                    // These URIs are built on the Files content URI, unlike the saved entries,
                    // which use the Images or Video URIs.
                    val      itemUri = ContentUris.withAppendedId(contentUri, it.getLong(it.getColumnIndexOrThrow(MediaStore.Files.FileColumns._ID)))
                    val fileExt = getFileExtension(requireContext(), itemUri)
                    val model = StatusModel()
                    model.path = itemUri.toString()
                    model.date = formatDateModified(requireActivity(), itemUri)
                    model.duration = ""
                    when (fileExt) {
                        "jpg", "png", "jpeg" -> {
                            model.isVideo = false
                            statuses.add(model)
                        }

                        "3gp", "mp4" -> {
                            model.isVideo = true
                            statusVideos.add(model)
                        }
                    }
                }
            }
            // Saved statuses load before the pager, in the same order as the folder-scan path.
            loadMediaStatuses()
            setStatusPager()
        }
    }
}
