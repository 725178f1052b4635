package Gallery

import android.app.Application
import android.app.Dialog
import android.content.Context
import android.content.Intent
import android.graphics.drawable.ColorDrawable
import android.os.Build
import android.os.Bundle
import android.text.TextUtils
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
import androidx.concurrent.futures.CallbackToFutureAdapter
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import androidx.media3.common.util.ListenerSet

import com.ads.control.R
import com.ads.control.ads.ElrinoAd
import com.ads.control.broadcast.FacebookBroadcastReceiver
import com.ads.control.event.AperoLogEventManager
import com.ads.control.funtion.AdType
import com.ads.control.helper.banner.adapter.admob.BannerAdmobAdapter
import com.ads.control.util.AppUtil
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
import com.facebook.FacebookSdk
import com.facebook.UserSettingsManager
import com.facebook.appevents.FlushResult
import com.facebook.appevents.codeless.CodelessManager
import com.facebook.appevents.codeless.ViewIndexingTrigger
import com.facebook.appevents.internal.FileDownloadTask
import com.facebook.appevents.ml.Model
import com.facebook.appevents.ml.ModelManager
import com.facebook.cache.common.WriterCallback
import com.facebook.common.internal.CountingOutputStream
import com.facebook.imagepipeline.cache.BufferedDiskCache
import com.facebook.imagepipeline.image.EncodedImage
import com.facebook.internal.FetchedAppSettings
import com.facebook.internal.PlatformServiceClient
import com.facebook.internal.Utility
import com.facebook.internal.instrument.crashshield.CrashShieldHandler
import com.facebook.login.GetTokenLoginMethodHandler
import com.facebook.login.`GetTokenLoginMethodHandler$complete$1`
import com.facebook.login.LoginClient
import com.google.android.datatransport.runtime.firebase.transport.LogEventDropped
import com.google.android.datatransport.runtime.scheduling.jobscheduling.Uploader
import com.google.android.datatransport.runtime.scheduling.persistence.PersistedEvent
import com.google.android.datatransport.runtime.synchronization.SynchronizationGuard
import com.google.android.exoplayer2.Player
import com.google.android.exoplayer2.analytics.AnalyticsCollector
import com.google.android.exoplayer2.analytics.AnalyticsListener
import com.google.android.exoplayer2.metadata.Metadata
import com.google.android.exoplayer2.trackselection.TrackSelectionArray
import com.google.android.exoplayer2.util.FlagSet
import com.google.android.exoplayer2.video.VideoSize
import com.google.android.gms.ads.AdValue
import com.google.android.gms.ads.AdView
import com.google.android.gms.ads.OnPaidEventListener
import com.google.android.gms.ads.interstitial.InterstitialAd
import com.google.android.gms.drive.DriveId

import java.io.File
import java.io.IOException
import java.util.Objects

/** Callback shared by several call sites; [kind] selects which behaviour runs. */
class TaggedCallback(
    @JvmField val kind: Int,
    @JvmField val target: Any?,
    @JvmField val payload: Any?
) : ListenerSet.Event<Any>,
    CallbackToFutureAdapter.Resolver<Any>,
    OnPaidEventListener,
    FacebookBroadcastReceiver.FacebookBroadcastReceiverCallback,
    ClubOnCopingItems,
    ClubOnUpdateImages,
    PopupMenu.OnMenuItemClickListener,
    ClubFinderCreateFolder.Callback,
    ViewIndexingTrigger.OnShakeListener,
    FileDownloadTask.Callback,
    WriterCallback,
    PlatformServiceClient.CompletedListener,
    SynchronizationGuard.CriticalSection<Any?>,
    com.google.android.exoplayer2.util.ListenerSet.Event<Any>,
    com.google.android.exoplayer2.util.ListenerSet.IterationFinishedEvent<Any> {

    override fun a(bundle: Bundle?) {
        val handler = target as GetTokenLoginMethodHandler
        val request = payload as LoginClient.Request
        val platformService = handler.f
        // Both references are cleared before the bundle is read, so later calls on this handler
        // see f as null even when bundle is null.
        if (platformService != null) platformService.d = null
        handler.f = null
        val processingListener = handler.e().g
        if (processingListener != null) processingListener.b()
        if (bundle != null) {
            val list = bundle.getStringArrayList("com.facebook.platform.extra.PERMISSIONS")
            // Missing permission or request sets are treated as empty. With an empty request set,
            // containsAll is true and the user-ID path runs.
            val list2: List<String> = list ?: emptyList()
            var set: Set<String>? = request.c
            if (set == null) set = emptySet()
            val string = bundle.getString("com.facebook.platform.extra.ID_TOKEN")
            // When "openid" was requested, a missing or empty ID token skips the whole permission
            // branch and goes straight to handler.e().m().
            if (!set.contains("openid") || (string != null && string.length != 0)) {
                if (list2.containsAll(set)) {
                    val string2 = bundle.getString("com.facebook.platform.extra.USER_ID")
                    // An empty or absent user ID is looked up from the access token instead. That
                    // token is required, and its absence throws IllegalStateException. This path
                    // returns before m(), so completion is left to the object handed to Utility.q.
                    if (string2 == null || string2.length == 0) {
                        val processingListener2 = handler.e().g
                        if (processingListener2 != null) processingListener2.a()
                        val string3 = bundle.getString("com.facebook.platform.extra.ACCESS_TOKEN")
                            ?: throw IllegalStateException("Required value was null.")
                        Utility.q(`GetTokenLoginMethodHandler$complete$1`(bundle, handler, request), string3)
                        return
                    }
                    handler.o(bundle, request)
                    return
                }
                // Not every requested permission was granted, so request.c is narrowed to the ones
                // still missing. For example, requested {email, public_profile} with granted
                // [public_profile] gives set2 {email}, passed to handler.b as "email".
                val set2 = HashSet<String>()
                for (element in set) {
                    if (!list2.contains(element)) {
                        set2.add(element)
                    }
                }
                if (set2.isNotEmpty()) {
                    handler.b(TextUtils.join(",", set2), "new_permissions")
                }
                request.c = set2
            }
        }
        handler.e().m()
    }

    /**
     * The model and file are stored before handler.h runs, so the runnable sees both. A null h
     * only stores them.
     */
    override fun b(file: File) {
        val handler = target as ModelManager.TaskHandler
        val model = payload as Model
        handler.g = model
        handler.f = file
        val onReady = handler.h
        onReady?.run()
    }

    override fun c() {
        val settings = target as FetchedAppSettings?
        val appId = payload as String
        // Each guarded block is skipped when CrashShieldHandler.b returns true for its class. Any
        // throwable inside is passed to CrashShieldHandler.a and does not propagate.
        if (!CrashShieldHandler.b(CodelessManager::class.java)) {
            try {
                // A null settings object counts as disabled.
                val isCodelessEnabled =
                    settings != null && settings.j
                // Stays false if UserSettingsManager is skipped or throws, which keeps Codeless
                // from starting.
                var isTrackingEnabled = false
                if (!CrashShieldHandler.b(UserSettingsManager::class.java)) {
                    try {
                        UserSettingsManager.a.e()
                        isTrackingEnabled = UserSettingsManager.h.a()
                    } catch (th: Throwable) {
                        CrashShieldHandler.a(UserSettingsManager::class.java, th)
                    }
                }
                if (isCodelessEnabled && isTrackingEnabled) {
                    val manager = CodelessManager.a
                    if (!CrashShieldHandler.b(manager)) {
                        try {
                            // CodelessManager.h is set before the start task is submitted, so
                            // later calls skip the submit while it stays true.
                            if (!CodelessManager.h) {
                                CodelessManager.h = true
                                FacebookSdk.d().execute(CodelessStarter(appId, 16))
                            }
                        } catch (th: Throwable) {
                            CrashShieldHandler.a(manager, th)
                        }
                    }
                }
            } catch (th: Throwable) {
                CrashShieldHandler.a(CodelessManager::class.java, th)
            }
        }
    }

    override fun onDriveIdResolved(driveId: DriveId?) {
        val fragment = target as ClubViewAllPhotosFragment
        val selectedFile = payload as String
        // A null driveId means nothing is uploaded and fragment.driveId keeps its old value.
        if (driveId != null) {
            fragment.driveId = driveId
            val file = File(selectedFile)
            val googleApiClient = fragment.googleApiClient
            fragment.getContext()
            val uploadTask =
                ClubUploadFileDrive(googleApiClient, fragment.driveId, file, DriveUploadListener(fragment))
            // The upload task takes varargs, so an empty array is passed.
            uploadTask.execute(*arrayOfNulls<Void>(0))
        }
    }

    /**
     * Only FlushResult.SUCCESS counts as success; any other result, including null, appends the
     * failure text.
     */
    override fun onFlushResult(result: FlushResult?) {
        val manager = target as ElrinoAd
        val application = payload as Application
        val resultStatus =
            if (result === FlushResult.SUCCESS) 1 else 0
        // facebookInitLog is appended to, never reset here, so each flush adds to the text from
        // earlier ones. The whole accumulated text is then pushed to facebookInitInfo before the
        // local broadcast.
        val sb = manager.facebookInitLog
        if (resultStatus == 1) {
            sb.append(application.getString(R.string.init_fb_success))
            sb.append("\n\n")
        } else {
            sb.append(application.getString(R.string.init_fb_fail))
            sb.append("\n\n")
        }
        sb.append(
            application.getString(R.string.fb_ctoken) + FacebookSdk.c() + "\n\n" +
                    application.getString(R.string.fb_appid) + FacebookSdk.b() + "\n\n"
        )
        val text = sb.toString()
        val initInfo = AppUtil.facebookInitInfo
        initInfo.update(text)
        val manager1 = LocalBroadcastManager.getInstance(application)
        manager1.d(manager.facebookInitIntent)
    }

    override fun execute(): Any? {
        val i = this.kind
        val any = this.payload
        val target = this.target
        val uploader = target as Uploader
        // Kind 21 hands the payload to uploader.c.g as persisted events. Every other kind expects
        // a map of String to Int and records each count as an INVALID_PAYLOD drop; for example,
        // {"k" to 3} records 3L for "k". A non-Int value throws ClassCastException. The method
        // always returns null.
        if (i != 21) {
            val map = any as Map<*, *>
            for (entry in map.entries) {
                val num = (entry.value as Int).toLong()
                val reason = LogEventDropped.Reason.INVALID_PAYLOD
                val key = entry.key as String
                uploader.i.h(num, reason, key)
            }
        } else {
            @Suppress("UNCHECKED_CAST")
            val iterable = any as Iterable<PersistedEvent>
            uploader.c.g(iterable)
        }
        return null
    }

    override fun onActionPerformed() {
        val i = this.kind
        val any = this.payload
        val target = this.target
        // Kind 8 is album creation, kind 10 is image preview, and every other kind is treated as
        // the status screen.
        when (i) {
            8 -> {
                val activity = target as ClubCreateAlbumActivity
                val albumPath = any as String
                // Failures while clearing the selection are only logged. lastAlbumPath is still
                // set and back navigation still runs.
                try {
                    activity.selectedImages.clear()
                    activity.selectedPaths.clear()
                    activity.photosAdapter.notifyDataSetChanged()
                    activity.selectionText.text = ""
                } catch (ex: NullPointerException) {
                    ex.printStackTrace()
                } catch (e: Exception) {
                    TextHelper.logError(e, StringBuilder("clearSelectionPhotos: "), "TAG@@@")
                }
                ClubUtil.pendingPath = albumPath
                activity.onBackPressedDispatcher.c()
            }
            10 -> {
                val activity2 = target as ClubPreviewImages
                val path = any as String
                ClubUtil.needsPageReset = true
                // A duration of 1 is Toast.LENGTH_LONG.
                Toast.makeText(
                    activity2,
                    activity2.getResources().getString(com.brilevia.gallery.R.string.saved_to) + path, 1
                ).show()
            }
            else -> {
                val activity3 = target as ClubWhatsAppStatus
                val path2 = any as String
                ClubUtil.needsPageReset = true
                val adapter = activity3.statusAdapter
                adapter.selectionMode = false
                activity3.selectionLayout.visibility = View.GONE
                activity3.actionLayout.visibility = View.GONE
                val supportActionBar = activity3.o()
                // A null action bar throws NullPointerException here, before the icon is set.
                Objects.requireNonNull(supportActionBar)
                supportActionBar!!.u(com.brilevia.gallery.R.drawable.ic_back_view)
                activity3.titleText.text = activity3.getResources().getString(com.brilevia.gallery.R.string.status)
                val hashMap = activity3.selectedMap
                var i2 = 0
                // Only rows whose path is in selectedMap with the value true are refreshed. This
                // must run before hashMap.clear(), because clearing first would leave no rows to
                // notify.
                while (i2 < ClubWhatsAppStatus.statusList.size) {
                    if (hashMap.containsKey((ClubWhatsAppStatus.statusList[i2] as ClubPath).path)) {
                        if (true == hashMap[(ClubWhatsAppStatus.statusList[i2] as ClubPath).path]) {
                            activity3.statusAdapter.notifyItemChanged(i2)
                        }
                    }
                    i2++
                }
                hashMap.clear()
                Toast.makeText(
                    activity3,
                    activity3.getResources().getString(com.brilevia.gallery.R.string.saved_to) + path2, 1
                ).show()
            }
        }
    }

    override fun g(listener: Any?, flags: FlagSet) {
        val collector = target as AnalyticsCollector
        val eventListener = listener as AnalyticsListener
        // The flags are combined with collector.g into an Events object for the listener.
        eventListener.G(AnalyticsListener.Events(flags, collector.g))
    }

    @Throws(IOException::class)
    fun writeImageTo(os: CountingOutputStream) {
        // A null target throws NullPointerException, and a null stream from i() throws
        // IllegalStateException, before anything is written to os.
        val encodedImage = target as EncodedImage?
        val bufferedDiskCache = payload as BufferedDiskCache
        val inputStream =
            encodedImage!!.i() ?: throw IllegalStateException("Required value was null.")
        bufferedDiskCache.c.a(inputStream, os)
    }

    override fun invoke(listener: Any?) {
        val i = this.kind
        val any = this.payload
        val target = this.target
        // Kinds 23, 24 and 26 forward tracks, metadata and video size. Any other kind only casts
        // listener, which throws ClassCastException if it is not an AnalyticsListener.
        when (i) {
            23 -> {
                val playerState = target as PlayerStateInfo
                val trackSelections = any as TrackSelectionArray
                val eventListener = listener as Player.EventListener
                eventListener.onTracksChanged(
                    playerState.trackGroups, trackSelections
                )
            }
            24 -> {
                val eventTime = target as AnalyticsListener.EventTime
                val metadata = any as Metadata
                (listener as AnalyticsListener).onMetadata(eventTime, metadata)
            }
            26 -> {
                val eventTime2 = target as AnalyticsListener.EventTime
                val videoSize = any as VideoSize
                (listener as AnalyticsListener).onVideoSizeChanged(eventTime2, videoSize)
            }
            27, 28 -> listener as AnalyticsListener
            else -> listener as AnalyticsListener
        }
    }

    override fun onConfirmed() {
        val i = this.kind
        val any = this.payload
        val target = this.target
        when (i) {
            9 -> {
                val activity = target as ClubHomeGallery
                val dialog = any as Dialog
                val isFinishing = activity.isFinishing
                // Nothing runs while the activity is finishing, so the dialog stays undismissed in
                // that case.
                if (!isFinishing) {
                    dialog.dismiss()
                    activity.currentFragment =
                        activity.getSupportFragmentManager().B("FragmentHome")
                    // When no fragment is found under "FragmentHome", nothing is reloaded and no
                    // fragment is shown.
                    if (activity.currentFragment != null) {
                        (activity.currentFragment as ClubViewAllPhotosFragment).reloadPhotos()
                        activity.showFragment(ClubFragmentPosition.VIEW_ALL, null)
                    }
                }
            }
            else -> {
                val activity2 = target as ClubViewAlbumActivity
                @Suppress("UNCHECKED_CAST")
                val imageInfo1 = any as ArrayList<ClubPath>
                try {
                    // The album index comes from the "album" extra and defaults to 0. An
                    // out-of-range index throws, is logged below, and skips refreshAlbum.
                    val intExtra =
                        activity2.getIntent().getIntExtra("album", 0)
                    // Example: album paths [a, b, c] with b to remove. At i2 = 1, b is removed, i2
                    // drops to 0 and then rises to 1, so c is checked next. The size is read again
                    // on every pass, so the loop ends once the list shrinks.
                    var i2 = 0
                    while (i2 < (ClubGalleryApplication.albumList[intExtra] as ClubModel_Image).getAll_imgpath().size) {
                        for (i3 in imageInfo1.indices) {
                            val imageInfo2 =
                                (ClubGalleryApplication.albumList[intExtra] as ClubModel_Image).getAll_imgpath()[i2] as ClubPath
                            val imageInfo3 = imageInfo1[i3]
                            val str2 = imageInfo2.path
                            val str3 = imageInfo3.path
                            if (str2 == str3) {
                                val model_Image1 = ClubGalleryApplication.albumList[intExtra] as ClubModel_Image
                                val list = model_Image1.getAll_imgpath()
                                list.removeAt(i2)
                                // The next image has moved into this index, so check it again.
                                i2--
                                break
                            }
                        }
                        i2++
                    }
                    activity2.refreshAlbum()
                } catch (e: Exception) {
                    TextHelper.logError(e, StringBuilder("Exception : "), "TAG@@@")
                }
            }
        }
    }

    override fun onMenuItemClick(menuItem: MenuItem): Boolean {
        val i = this.kind
        val any = this.payload
        val target = this.target
        // Kind 11 goes to the album screen handler, kind 14 to the photo fragment, and every other
        // kind to ClubViewAllPhotosFragment.
        when (i) {
            11 -> return ClubViewAlbumActivity.handlePopupMenuClick(
                target as ClubViewAlbumActivity,
                any as ContextThemeWrapper,
                menuItem
            )
            14 -> {
                val fragment = target as ClubPhotoFragment
                val view = any as View
                when (menuItem.itemId) {
                    com.brilevia.gallery.R.id.action_create_new_album -> {
                        fragment.startActivity(
                            Intent(
                                fragment.requireActivity(),
                                ClubCreateAlbumActivity::class.java
                            )
                        )
                    }
                    // These ids are consumed with no action, so the click still returns true.
                    com.brilevia.gallery.R.id.action_create_video,
                    com.brilevia.gallery.R.id.action_display_columns,
                    com.brilevia.gallery.R.id.action_exclude,
                    com.brilevia.gallery.R.id.action_select -> {
                    }
                    com.brilevia.gallery.R.id.action_sord_order -> {
                        fragment.showSortDialog()
                    }
                    com.brilevia.gallery.R.id.action_start_slideshow -> {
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
                        // On API 30 and above, items go to a hidden recycle bin in app-specific
                        // external storage, after a confirmation dialog. Older versions call
                        // moveToTrash directly.
                        if (Build.VERSION.SDK_INT >= 30) {
                            // With no activity, or a finishing one, nothing happens, but the click
                            // is still reported as handled.
                            if (fragment.getActivity() != null && !fragment.getActivity()!!.isFinishing) {
                                try {
                                    val file = File(
                                        fragment.getActivity()!!.getExternalFilesDir(null),
                                        ".recycle_bin"
                                    )
                                    if (!file.exists()) {
                                        file.mkdir()
                                    }
                                    // A .nomedia file makes media scanners skip the recycle bin
                                    // folder.
                                    val file2 = File(file, ".nomedia")
                                    if (!file2.exists()) {
                                        file2.createNewFile()
                                    }
                                    // Fresh lists are created so that paths from an earlier trash
                                    // request are not carried over.
                                    fragment.trashPaths = ArrayList()
                                    fragment.trashFolders = ArrayList()
                                    val size = ClubUtil.folders.size
                                    var index = 0
                                    while (index < size) {
                                        val folder = (ClubUtil.folders[index] as ClubModel_Image).getStr_folder()
                                        // Only folders mapped to true are collected. A folder
                                        // present with false is skipped.
                                        if (fragment.selectedFolders.containsKey(folder)
                                            && fragment.selectedFolders[folder] as Boolean
                                        ) {
                                            val imageList =
                                                (ClubUtil.folders[index] as ClubModel_Image).getTest_all_imgpath()
                                            for (i3 in imageList.indices) {
                                                val imageInfo2 = imageList[i3] as ClubGetAllImg
                                                val img = imageInfo2.path
                                                fragment.trashPaths.add(img)
                                                Log.e(
                                                    "TAG@@@",
                                                    "imagePath111 : $img : ${(ClubUtil.folders[index] as ClubModel_Image).getStr_folder()}"
                                                )
                                            }
                                            fragment.trashFolders.add((ClubUtil.folders[index] as ClubModel_Image).getStr_folder())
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
                                        ColorDrawable(0)
                                    )
                                    // The dialog can only be closed through its yes and no
                                    // buttons.
                                    dialog.setCanceledOnTouchOutside(false)
                                    dialog.setCancelable(false)
                                    (dialog.findViewById<View>(com.brilevia.gallery.R.id.dialog_title) as AppCompatTextView).text =
                                        String.format(
                                            fragment.getActivity()!!.getResources().getString(
                                                com.brilevia.gallery.R.string.delete_title
                                            ), fragment.trashPaths.size
                                        )
                                    dialog.findViewById<View>(com.brilevia.gallery.R.id.action_no).setOnClickListener(
                                        DialogDismissListener(
                                            dialog,
                                            14
                                        )
                                    )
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
                                    // -1 and -2 are MATCH_PARENT width and WRAP_CONTENT height.
                                    dialog.getWindow()!!.setLayout(-1, -2)
                                    dialog.show()
                                } catch (e: Exception) {
                                    // Any failure while preparing the bin or the dialog is logged,
                                    // and no dialog is shown.
                                    TextHelper.logError(e, StringBuilder("Exception : "), "TAG@@@")
                                }
                            }
                        } else {
                            fragment.moveToTrash(view)
                        }
                    }
                    else -> return false
                }
                return true
            }
            else -> return ClubViewAllPhotosFragment.handlePopupMenuClick(
                target as ClubViewAllPhotosFragment,
                any as View,
                menuItem
            )
        }
    }

    override fun onPaidEvent(adValue: AdValue) {
        val i = this.kind
        val any = this.payload
        val any2 = this.target
        when (i) {
            2 -> {
                val context = any2 as Context
                val interstitialAd = any as InterstitialAd
                Log.d(
                    "ElrinoAdmob",
                    "OnPaidEvent getInterstitalAds:" + adValue.valueMicros
                )
                // The ad unit id and response info are taken from the interstitial at the time of
                // the paid event.
                val adUnitId = interstitialAd.adUnitId
                val responseInfo = interstitialAd.responseInfo
                val format = AdType.INTERSTITIAL
                AperoLogEventManager.logPaidAdImpression(
                    context,
                    adValue,
                    adUnitId,
                    responseInfo,
                    format
                )
            }
            4 -> {
                val holder = any2 as PaidEventAdHolder
                holder.owner!!
                throw NullPointerException()
            }
            5 -> {
                val wrapper = any2 as PaidEventAdWrapper
                wrapper.owner!!
                throw NullPointerException()
            }
            else -> {
                val adView = any2 as AdView
                val admobRequest = any as BannerAdmobAdapter.AdmobRequest
                val responseInfo2 = adView.responseInfo
                // Banner revenue is logged only when the view has response info. The interstitial
                // branch passes responseInfo without this check.
                if (responseInfo2 != null) {
                    val adUnitId2 = adView.adUnitId
                    val format2 = AdType.BANNER
                    AperoLogEventManager.logPaidAdImpression(
                        admobRequest.context, adValue,
                        adUnitId2, responseInfo2, format2
                    )
                }
            }
        }
    }
}
