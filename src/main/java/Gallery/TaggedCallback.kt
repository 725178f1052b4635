/*
 * Runs one of several UI, upload, playback and ad callbacks, chosen by the integer kind given at
 * construction. The class implements six listener interfaces, and each override casts target and
 * payload to the types its chosen kind expects, so a kind paired with the wrong objects fails with
 * ClassCastException. kind, target and payload never change after construction. Several branches
 * share static state with other screens: ClubUtil.pendingPath, ClubUtil.needsPageReset,
 * ClubUtil.folders, ClubGalleryApplication.albumList and ClubWhatsAppStatus.statusFiles.
 */
package Gallery

import android.app.Dialog
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Build
import android.util.DisplayMetrics
import android.util.Log
import android.view.MenuItem
import android.view.View
import android.view.Window
import android.view.WindowManager
import android.widget.Toast

import androidx.appcompat.view.ContextThemeWrapper
import androidx.appcompat.widget.AppCompatTextView
import androidx.appcompat.widget.PopupMenu

import com.ads.control.event.AperoLogEventManager
import com.ads.control.funtion.AdType
import com.ads.control.helper.banner.adapter.admob.BannerAdmobAdapter
import com.brilevia.gallery.ClubGalleryApplication
import com.brilevia.gallery.activity.ClubCreateAlbumActivity
import com.brilevia.gallery.activity.ClubHomeGallery
import com.brilevia.gallery.activity.ClubPreviewImages
import com.brilevia.gallery.activity.ClubViewAlbumActivity
import com.brilevia.gallery.activity.ClubWhatsAppStatus
import com.brilevia.gallery.callback.ClubOnCopingItems
import com.brilevia.gallery.callback.ClubOnUpdateImages
import com.brilevia.gallery.fragment.ClubPhotoFragment
import com.brilevia.gallery.fragment.ClubViewAllPhotosFragment
import com.brilevia.gallery.methods.ClubFragmentPosition
import com.brilevia.gallery.model.ClubGetAllImg
import com.brilevia.gallery.model.ClubModel_Image
import com.brilevia.gallery.model.ClubPath
import com.brilevia.gallery.utility.ClubFinderCreateFolder
import com.brilevia.gallery.utility.ClubUploadFileDrive
import com.brilevia.gallery.utility.ClubUtil
import com.google.android.exoplayer2.analytics.AnalyticsListener
import com.google.android.exoplayer2.metadata.Metadata
import com.google.android.exoplayer2.util.ListenerSet
import com.google.android.exoplayer2.video.VideoSize
import com.google.android.gms.ads.AdValue
import com.google.android.gms.ads.AdView
import com.google.android.gms.ads.OnPaidEventListener
import com.google.android.gms.ads.interstitial.InterstitialAd
import com.google.android.gms.drive.DriveId

import java.io.File
import java.util.Objects

/** Callback shared by several call sites; [kind] selects which behaviour runs. */
class TaggedCallback(
    @JvmField val kind: Int,
    @JvmField val target: Any?,
    @JvmField val payload: Any?
) : OnPaidEventListener,
    ClubOnCopingItems,
    ClubOnUpdateImages,
    PopupMenu.OnMenuItemClickListener,
    ClubFinderCreateFolder.Callback,
    ListenerSet.Event<Any> {

    /**
     * Ignores kind and always treats target as a ClubViewAllPhotosFragment and payload as a file
     * path string. The driveId is stored on the fragment first, and the upload task is then built
     * from fragment.pendingDriveId, the fragment's driveClient and the file at that path.
     */
    override fun onDriveIdResolved(driveId: DriveId?) {
        val fragment = target as ClubViewAllPhotosFragment
        val selectedFile = payload as String
        // A null driveId means nothing is uploaded and fragment.pendingDriveId keeps its old value.
        if (driveId != null) {
            fragment.pendingDriveId = driveId
            val file = File(selectedFile)
            val googleApiClient = fragment.driveClient
            fragment.getContext()
            val uploadTask =
                ClubUploadFileDrive(googleApiClient, fragment.pendingDriveId, file, DriveUploadListener(fragment))
            // Starts the task with an empty Void argument array. DriveUploadListener is built
            // around the same fragment.
            uploadTask.execute(*arrayOfNulls<Void>(0))
        }
    }

    /**
     * Kind 8 finishes album creation and kind 10 reports a saved preview. Every other kind, not
     * only one specific value, takes the status-screen branch, which casts target to
     * ClubWhatsAppStatus.
     */
    override fun onCopyingItems() {
        val kind = this.kind
        val payload = this.payload
        val target = this.target
        when (kind) {
            8 -> {
                val activity = target as ClubCreateAlbumActivity
                val albumPath = payload as String
                // A NullPointerException and any other exception are caught separately, so a
                // failure while clearing the selection never stops pendingPath from being stored
                // or the back press from running.
                try {
                    activity.selectedItems.clear()
                    activity.checkedStates.clear()
                    activity.adapter.notifyDataSetChanged()
                    activity.titleText.text = ""
                } catch (ex: NullPointerException) {
                    ex.printStackTrace()
                } catch (e: Exception) {
                    TextHelper.logError(e, StringBuilder("clearSelectionPhotos: "), "TAG@@@")
                }
                // The album path is stored in the shared static before the back press is
                // dispatched, so it is already set when the activity starts to leave.
                ClubUtil.pendingPath = albumPath
                activity.onBackPressedDispatcher.onBackPressed()
            }
            10 -> {
                val activity2 = target as ClubPreviewImages
                val path = payload as String
                // needsPageReset is a shared static flag. Both saving branches set it to true, and
                // nothing in this class sets it back.
                ClubUtil.needsPageReset = true
                // Duration 1 is Toast.LENGTH_LONG. The text is the saved_to string followed
                // directly by the path with no separator. For example, if saved_to resolved to "S:
                // " and the path were "/a", the toast would read "S: /a".
                Toast.makeText(
                    activity2,
                    activity2.getResources().getString(com.brilevia.gallery.R.string.saved_to) + path, 1
                ).show()
            }
            else -> {
                val activity3 = target as ClubWhatsAppStatus
                val path2 = payload as String
                ClubUtil.needsPageReset = true
                val adapter = activity3.adapter
                // These steps leave selection mode: selection is switched off on the adapter,
                // share and save are hidden, and the back icon and status title are restored.
                adapter.selectionActive = false
                activity3.shareButton.visibility = View.GONE
                activity3.saveButton.visibility = View.GONE
                val supportActionBar = activity3.supportActionBar
                // Throws NullPointerException when the activity has no action bar, so the line
                // after it never reaches the !! with a null value.
                Objects.requireNonNull(supportActionBar)
                supportActionBar!!.setHomeAsUpIndicator(com.brilevia.gallery.R.drawable.ic_back_view)
                activity3.titleView.text = activity3.getResources().getString(com.brilevia.gallery.R.string.status)
                val selectionMap = activity3.selectionMap
                var position = 0
                // Only rows whose path is in selectionMap with the value true are refreshed. This
                // must run before selectionMap.clear(), because clearing first would leave no rows to
                // notify.
                while (position < ClubWhatsAppStatus.statusFiles.size) {
                    if (selectionMap.containsKey((ClubWhatsAppStatus.statusFiles[position] as ClubPath).path)) {
                        // Comparing with true also covers a null value. A path mapped to false or
                        // to null is skipped. For example, a map {p1: true, p2: false} refreshes
                        // only the row for p1.
                        if (true == selectionMap[(ClubWhatsAppStatus.statusFiles[position] as ClubPath).path]) {
                            activity3.adapter.notifyItemChanged(position)
                        }
                    }
                    position++
                }
                // Once the map is cleared, no status path counts as selected.
                selectionMap.clear()
                Toast.makeText(
                    activity3,
                    activity3.getResources().getString(com.brilevia.gallery.R.string.saved_to) + path2, 1
                ).show()
            }
        }
    }

    /**
     * Called once for each registered listener. The kind picks which AnalyticsListener method
     * receives the event time held in target.
     */
    override fun invoke(listener: Any) {
        val kind = this.kind
        val payload = this.payload
        val target = this.target
        // Kinds 24 and 26 forward metadata and video size. Any other kind only casts
        // listener, which throws ClassCastException if it is not an AnalyticsListener.
        when (kind) {
            24 -> {
                // For kind 24, target carries the event time and payload carries the Metadata
                // being forwarded.
                val eventTime = target as AnalyticsListener.EventTime
                val metadata = payload as Metadata
                (listener as AnalyticsListener).onMetadata(eventTime, metadata)
            }
            26 -> {
                // For kind 26, payload carries the new VideoSize.
                val eventTime2 = target as AnalyticsListener.EventTime
                val videoSize = payload as VideoSize
                (listener as AnalyticsListener).onVideoSizeChanged(eventTime2, videoSize)
            }
            27, 28 -> listener as AnalyticsListener
            else -> listener as AnalyticsListener
        }
    }

    /**
     * Kind 9 refreshes the home gallery after an update. Any other kind removes the payload's
     * paths from one album on a ClubViewAlbumActivity.
     */
    override fun onImagesUpdated() {
        val kind = this.kind
        val payload = this.payload
        val target = this.target
        when (kind) {
            9 -> {
                val activity = target as ClubHomeGallery
                val dialog = payload as Dialog
                val isFinishing = activity.isFinishing
                // When the activity is finishing, nothing is done: the dialog is not dismissed and
                // no fragment is reset.
                if (!isFinishing) {
                    dialog.dismiss()
                    // The fragment is looked up by the tag "FragmentHome" and cast to
                    // ClubViewAllPhotosFragment. showFragment runs only when a fragment exists
                    // under that tag.
                    activity.currentFragment =
                        activity.getSupportFragmentManager().findFragmentByTag("FragmentHome")
                    if (activity.currentFragment != null) {
                        (activity.currentFragment as ClubViewAllPhotosFragment).resetAdapters()
                        activity.showFragment(ClubFragmentPosition.VIEW_ALL, null)
                    }
                }
            }
            else -> {
                val activity2 = target as ClubViewAlbumActivity
                @Suppress("UNCHECKED_CAST")
                val pathsToRemove = payload as ArrayList<ClubPath>
                try {
                    // The album index comes from the intent extra "album" and defaults to 0. An
                    // out-of-range index throws inside the try, so loadMainData is skipped.
                    val albumIndex =
                        activity2.getIntent().getIntExtra("album", 0)
                    // Example: album paths [a, b, c] with b to remove. At pathIndex = 1, b is removed, pathIndex
                    // drops to 0 and then rises to 1, so c is checked next. The size is read again
                    // on every pass, so the loop ends once the list shrinks.
                    var pathIndex = 0
                    while (pathIndex < (ClubGalleryApplication.albumList[albumIndex] as ClubModel_Image).getAll_imgpath().size) {
                        // Every path to remove is compared against the album entry at pathIndex.
                        // The break stops the scan after the first match, so at most one entry is
                        // removed on each pass.
                        for (removeIndex in pathsToRemove.indices) {
                            val albumImage =
                                (ClubGalleryApplication.albumList[albumIndex] as ClubModel_Image).getAll_imgpath()[pathIndex] as ClubPath
                            val imageToRemove = pathsToRemove[removeIndex]
                            val albumImagePath = albumImage.path
                            val pathToRemove = imageToRemove.path
                            if (albumImagePath == pathToRemove) {
                                val album = ClubGalleryApplication.albumList[albumIndex] as ClubModel_Image
                                val albumPaths = album.getAll_imgpath()
                                albumPaths.removeAt(pathIndex)
                                // The next image has moved into this index, so check it again.
                                pathIndex--
                                break
                            }
                        }
                        pathIndex++
                    }
                    // Reloads the screen only after the whole removal loop has finished without an
                    // exception.
                    activity2.loadMainData()
                } catch (e: Exception) {
                    TextHelper.logError(e, StringBuilder("Exception : "), "TAG@@@")
                }
            }
        }
    }

    /**
     * Kind 11 delegates to ClubViewAlbumActivity.handleMenuItemClick and kind 14 is handled here.
     * Any other kind delegates to ClubViewAllPhotosFragment.handleMenuItem, and that result is
     * returned as is.
     */
    override fun onMenuItemClick(menuItem: MenuItem): Boolean {
        val kind = this.kind
        val payload = this.payload
        val target = this.target
        when (kind) {
            11 -> return ClubViewAlbumActivity.handleMenuItemClick(
                target as ClubViewAlbumActivity,
                payload as ContextThemeWrapper,
                menuItem
            )
            14 -> {
                val fragment = target as ClubPhotoFragment
                val view = payload as View
                when (menuItem.itemId) {
                    // Opens album creation with no extras.
                    com.brilevia.gallery.R.id.action_create_new_album -> {
                        fragment.startActivity(
                            Intent(
                                fragment.requireActivity(),
                                ClubCreateAlbumActivity::class.java
                            )
                        )
                    }
                    // These ids perform no action here but still reach return true, so the click
                    // counts as consumed.
                    com.brilevia.gallery.R.id.action_create_video,
                    com.brilevia.gallery.R.id.action_display_columns,
                    com.brilevia.gallery.R.id.action_exclude,
                    com.brilevia.gallery.R.id.action_select -> {
                    }
                    com.brilevia.gallery.R.id.action_sord_order -> {
                        fragment.showSortDialog()
                    }
                    com.brilevia.gallery.R.id.action_start_slideshow -> {
                        // The slideshow receives isFrom "home", slideShow true, the image paths of
                        // the folder at selectedPosition, and that same index as pos.
                        fragment.startActivity(
                            Intent(
                                fragment.getActivity(),
                                ClubPreviewImages::class.java
                            ).putExtra("isFrom", "home").putExtra("slideShow", true)
                                .putExtra(
                                    "path",
                                    (ClubUtil.folders[fragment.selectedPosition] as ClubModel_Image).getAll_imgpath()
                                ).putExtra("pos", fragment.selectedPosition)
                        )
                    }
                    com.brilevia.gallery.R.id.action_trash -> {
                        // On API 30 (R) and above, the confirm dialog is built here. Older
                        // versions hand the anchor view to showRecycleBinDialog.
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                            if (fragment.getActivity() != null && !fragment.getActivity()!!.isFinishing) {
                                try {
                                    // The bin is the ".recycle_bin" folder in the app's external
                                    // files directory. mkdir creates only this last level of the
                                    // path, and the .nomedia file inside follows the Android
                                    // convention that keeps media scanners out of the folder.
                                    val file = File(
                                        fragment.getActivity()!!.getExternalFilesDir(null),
                                        ".recycle_bin"
                                    )
                                    if (!file.exists()) {
                                        file.mkdir()
                                    }
                                    val nomediaFile = File(file, ".nomedia")
                                    if (!nomediaFile.exists()) {
                                        nomediaFile.createNewFile()
                                    }
                                    // Fresh lists replace both fields, so results from an earlier
                                    // trash action do not accumulate.
                                    fragment.selectedPaths = ArrayList()
                                    fragment.tempPaths = ArrayList()
                                    val size = ClubUtil.folders.size
                                    var index = 0
                                    while (index < size) {
                                        val folder = (ClubUtil.folders[index] as ClubModel_Image).getStr_folder()
                                        // A folder counts only when selectedFolders maps its name
                                        // to true. For example, with folder A selected holding
                                        // three images and folder B unselected, selectedPaths ends
                                        // with three paths and tempPaths with ["A"].
                                        if (fragment.selectedFolders.containsKey(folder)
                                            && fragment.selectedFolders[folder] as Boolean
                                        ) {
                                            val imageList =
                                                (ClubUtil.folders[index] as ClubModel_Image).getTest_all_imgpath()
                                            for (imageIndex in imageList.indices) {
                                                val image = imageList[imageIndex] as ClubGetAllImg
                                                val img = image.path
                                                fragment.selectedPaths.add(img)
                                                Log.e(
                                                    "TAG@@@",
                                                    "imagePath111 : $img : ${(ClubUtil.folders[index] as ClubModel_Image).getStr_folder()}"
                                                )
                                            }
                                            // Each selected folder's name is added once, after all
                                            // of its image paths.
                                            fragment.tempPaths.add((ClubUtil.folders[index] as ClubModel_Image).getStr_folder())
                                        }
                                        index++
                                    }
                                    val dialog = Dialog(fragment.getActivity()!!)
                                    dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
                                    dialog.setContentView(com.brilevia.gallery.R.layout.dialog_club_recylebin_confirm)
                                    dialog.getWindow()!!.addFlags(
                                        WindowManager.LayoutParams.FLAG_FULLSCREEN
                                    )
                                    dialog.getWindow()!!.setBackgroundDrawable(
                                        ColorDrawable(Color.TRANSPARENT)
                                    )
                                    dialog.setCanceledOnTouchOutside(false)
                                    // With touch-outside cancel and back cancel both disabled, the
                                    // dialog closes only through its own buttons.
                                    dialog.setCancelable(false)
                                    (dialog.findViewById<View>(com.brilevia.gallery.R.id.dialog_title) as AppCompatTextView).text =
                                        String.format(
                                            fragment.getActivity()!!.getResources().getString(
                                                com.brilevia.gallery.R.string.delete_title
                                            ), fragment.selectedPaths.size
                                        )
                                    // The "no" button gets a DialogDismissListener built with this
                                    // dialog and 14.
                                    dialog.findViewById<View>(com.brilevia.gallery.R.id.action_no).setOnClickListener(
                                        DialogDismissListener(
                                            dialog,
                                            14
                                        )
                                    )
                                    // The "yes" button receives the fragment, the bin directory
                                    // and the dialog, so it acts on the paths collected above.
                                    dialog.findViewById<View>(com.brilevia.gallery.R.id.action_yes).setOnClickListener(
                                        DeleteConfirmClickListener(
                                            fragment,
                                            file,
                                            dialog,
                                            1
                                        )
                                    )
                                    (fragment.getActivity()!!.getSystemService(
                                        Context.WINDOW_SERVICE
                                    ) as WindowManager)
                                        .getDefaultDisplay()
                                        .getMetrics(DisplayMetrics())
                                    // The layout is set before show, giving a dialog as wide as
                                    // the screen and only as tall as its content.
                                    dialog.getWindow()!!.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT)
                                    dialog.show()
                                } catch (e: Exception) {
                                    // Any failure, such as an IOException from createNewFile, is
                                    // passed to TextHelper.logError and leaves the dialog unshown.
                                    TextHelper.logError(e, StringBuilder("Exception : "), "TAG@@@")
                                }
                            }
                        } else {
                            fragment.showRecycleBinDialog(view)
                        }
                    }
                    else -> return false
                }
                // Only ids matched above reach this line. Other ids returned false earlier, which
                // tells the menu the click was not handled.
                return true
            }
            else -> return ClubViewAllPhotosFragment.handleMenuItem(
                target as ClubViewAllPhotosFragment,
                payload as View,
                menuItem
            )
        }
    }

    /**
     * Kind 2 reports interstitial revenue and kinds 4 and 5 throw. Every other kind is treated as
     * a banner, with target as an AdView and payload as its AdmobRequest.
     */
    override fun onPaidEvent(adValue: AdValue) {
        val kind = this.kind
        val payload = this.payload
        val target = this.target
        when (kind) {
            2 -> {
                val context = target as Context
                val interstitialAd = payload as InterstitialAd
                // valueMicros is the AdValue amount in millionths of its currency unit.
                Log.d(
                    "ElrinoAdmob",
                    "OnPaidEvent getInterstitalAds:" + adValue.valueMicros
                )
                val adUnitId = interstitialAd.adUnitId
                val responseInfo = interstitialAd.responseInfo
                val format = AdType.INTERSTITIAL
                // Reports the impression with the ad's unit id and response info under the
                // INTERSTITIAL format.
                AperoLogEventManager.logPaidAdImpression(
                    context,
                    adValue,
                    adUnitId,
                    responseInfo,
                    format
                )
            }
            // The app-open holder's owner is never set, so these kinds end in NullPointerException.
            4, 5 -> throw NullPointerException()
            else -> {
                val adView = target as AdView
                val admobRequest = payload as BannerAdmobAdapter.AdmobRequest
                val responseInfo2 = adView.responseInfo
                // A banner impression is reported only when response info exists. The activity
                // from the request is used as the context, not the AdView's own context.
                if (responseInfo2 != null) {
                    val adUnitId2 = adView.adUnitId
                    val format2 = AdType.BANNER
                    AperoLogEventManager.logPaidAdImpression(
                        admobRequest.activity, adValue,
                        adUnitId2, responseInfo2, format2
                    )
                }
            }
        }
    }
}
