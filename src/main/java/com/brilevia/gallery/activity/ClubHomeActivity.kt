/*
 * Hosts the gallery's pages as fragments in one container and switches between them by a Stance
 * value. navigateToStance picks a fragment, sets the bottom bar and app bar, and replaces the
 * container, adding a back-stack entry. onCreate measures the screen, opens the photo page when
 * storage permission is held and the authorization page otherwise, runs a once-a-day update check,
 * queues background jobs, and builds the banner and exit dialog. currentFragment is shared state:
 * navigateToStance writes it, while hideVision and onKeyDown read it to route calls. Leaving the
 * app runs an interstitial or promotion ad first, then the rate dialog or the exit dialog.
 */
package com.brilevia.gallery.activity

import android.Manifest
import android.content.Intent
import android.net.Uri
import androidx.appcompat.widget.PopupMenu
import androidx.core.app.NotificationManagerCompat
import com.brilevia.gallery.root.app_media.folderAlbums
import com.brilevia.gallery.root.club_callback.ClubPopupItemLisnter
import com.brilevia.gallery.root.database.schema.SchemaAppSetup
import com.brilevia.gallery.root.database.schema.SchemaFavourite
import com.brilevia.gallery.root.database.schema.SchemaGames
import com.brilevia.gallery.root.supplement.showToast
import com.brilevia.gallery.root.task.AdvertisementDataTask
import com.brilevia.gallery.root.task.ClubConfigTask
import com.brilevia.gallery.root.task.ClubGamesLink
import io.realm.Realm
import android.app.Dialog
import android.content.SharedPreferences
import android.content.res.Configuration
import android.media.AudioManager
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.util.DisplayMetrics
import android.util.Log
import android.view.KeyEvent
import android.view.View
import android.view.WindowManager
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.RelativeLayout

import androidx.appcompat.widget.AppCompatButton
import androidx.appcompat.widget.AppCompatTextView
import androidx.fragment.app.Fragment

import com.brilevia.gallery.ClubGalleryApplication
import com.brilevia.gallery.R
import com.brilevia.gallery.activity.fragment.AllPhotoVideoClubClub
import com.brilevia.gallery.activity.fragment.ClubAlbumsFragment
import com.brilevia.gallery.activity.fragment.ClubAuthorizationAllow
import com.brilevia.gallery.activity.fragment.ClubFileExploreClub
import com.brilevia.gallery.activity.fragment.ClubOptionClub
import com.brilevia.gallery.activity.fragment.ClubPdfFragment
import com.brilevia.gallery.activity.fragment.ClubPrivacyPolicyClub
import com.brilevia.gallery.activity.fragment.ClubWhatsAppFragment
import com.brilevia.gallery.activity.fragment.CreateFolderAlbumsClub
import com.brilevia.gallery.activity.fragment.FolderAlbumsClubClub
import com.brilevia.gallery.activity.fragment.FolderAlbumsItemsClubClub
import com.brilevia.gallery.activity.fragment.MostFavouriteClubClub
import com.brilevia.gallery.activity.fragment.TrashRecycleBinClubClub
import com.brilevia.gallery.activity.fragment.VideoClubFragment
import com.brilevia.gallery.root.adaptor.clubStopButtons
import com.brilevia.gallery.root.app_media.allPhotos
import com.brilevia.gallery.root.app_media.photos
import com.brilevia.gallery.root.app_media.refreshMedia
import com.brilevia.gallery.root.club_callback.ClubHideVision
import com.brilevia.gallery.root.club_callback.ClubKeyBack
import com.brilevia.gallery.root.commercial.getAdList
import com.brilevia.gallery.root.commercial.interstitialAd
import com.brilevia.gallery.root.commercial.promotionAd
import com.brilevia.gallery.root.commercial.isAdEnabled
import com.brilevia.gallery.root.commercial.preloadAd
import com.brilevia.gallery.root.commercial.promotion_callback.InterstitialAdsListener
import com.brilevia.gallery.root.practicality.Stance
import com.brilevia.gallery.root.practicality.hasStoragePermissions
import com.brilevia.gallery.root.practicality.spanCount
import com.google.android.exoplayer2.SimpleExoPlayer
import com.google.android.gms.ads.AdError
import com.google.android.gms.ads.FullScreenContentCallback
import com.google.android.material.appbar.AppBarLayout
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.google.android.play.core.appupdate.AppUpdateManager
import com.google.android.play.core.appupdate.AppUpdateManagerFactory
import com.google.android.play.core.install.InstallStateUpdatedListener
import com.ironsource.mediationsdk.integration.IntegrationHelper

import java.text.SimpleDateFormat
import java.util.Calendar

import orbitGallery.ClubNavItemListener
import orbitGallery.DelayedBannerRunnable
import orbitGallery.DismissLayoutClickListener
import orbitGallery.ExitDialogCancelListener
import orbitGallery.ExitNoClickListener
import orbitGallery.ExitYesClickListener
import orbitGallery.InstallStateListener
import orbitGallery.StanceNavigator
import orbitGallery.TapExitClickListener
import orbitGallery.UpdateInfoSuccessListener

class ClubHomeActivity : ClubRootActivity() {
    companion object { const val NO_FLAGS = 0 }

    /**
     * Editor for storePrefs, created in onCreate; every write in this class is followed by
     * commit(), which writes to disk synchronously.
     */
    var prefsEditor: SharedPreferences.Editor? = null
    /**
     * Built once in onCreate and sized to fill the screen; shown by showRateOrExit and
     * showInterstitialOrExit when the rate dialog is not due.
     */
    var exitDialog: Dialog? = null
    /**
     * Set by navigateToStance before the transaction commits, so if the commit throws, this names
     * the new fragment while the container still shows the old one.
     */
    var currentFragment: Fragment? = null
    /**
     * Released and set back to null on pause, resume and destroy, and before a key is forwarded,
     * so any reader must handle null.
     */
    var player: SimpleExoPlayer? = null
    /**
     * screenWidth / spanCount; for example, a width of 1080 with a spanCount of 4 gives 270 pixels
     * per grid cell.
     */
    var itemWidth: Int = 0
    /**
     * Width and height are kept in portrait terms: in landscape the metrics are swapped, so a
     * 2340x1080 landscape display gives screenWidth 1080 and screenHeight 2340.
     */
    var screenWidth: Int = 0
    var screenHeight: Int = 0
    /**
     * Created only when onCreate runs the update check. It stays null otherwise, and onDestroy
     * uses that to decide whether to unregister installStateListener.
     */
    var appUpdateManager: AppUpdateManager? = null
    /**
     * The "StoreData" preferences hold the "update" and "rate" day strings and the "isRated" flag.
     */
    var storePrefs: SharedPreferences? = null
    /**
     * Used as the fragment's tag in replace(), and matched by the findFragmentByTag lookups that
     * reuse an instance. The preview page's tag differs from its class name.
     */
    var currentFragmentTag = ""
    /**
     * The day onCreate ran, as month/day/year; compared by string with the stored days, so the
     * once-a-day checks only see a new day once the activity is created again.
     */
    var todayDate = ""
    /**
     * Attached to navView in onCreate; the listener holds this activity.
     */
    val navigationItemSelectedListener: BottomNavigationView.OnNavigationItemSelectedListener =
        ClubNavItemListener(this)

    /**
     * Assigned only in the same branch that creates appUpdateManager. onDestroy reads it only when
     * appUpdateManager is non-null, which keeps the lateinit from being read while unset.
     */
    lateinit var installStateListener: InstallStateUpdatedListener

    /**
     * Each branch sets the bottom bar, picks the fragment and sets its tag, and most branches pass
     * extras on as arguments. One transaction at the end then shows it. CLUB_SPLASH changes
     * nothing, so the transaction reuses whatever currentFragment already holds.
     */
    fun navigateToStance(stance: Stance, extras: Bundle) {
        Log.e("navigateToStance", "navigateToStance $stance")

        when (stance) {
            Stance.CLUB_SPLASH -> {
            }
            Stance.CLUB_AUTHORIZATION -> {
                findViewById<BottomNavigationView>(R.id.navView).visibility = View.GONE
                // An instance already known by this tag is reused, and extras are not applied to
                // it.
                currentFragment = supportFragmentManager.findFragmentByTag("ClubAuthorizationAllow") ?: ClubAuthorizationAllow()
                currentFragmentTag = "ClubAuthorizationAllow"
            }
            Stance.CLUB_ALL_PHOTOS_VIDEOS -> {
                findViewById<BottomNavigationView>(R.id.navView).visibility = View.VISIBLE
                findViewById<BottomNavigationView>(R.id.navView)
                    .menu.findItem(R.id.navigation_photos).isChecked = true
                // The old list object is emptied before allPhotos is pointed at a fresh copy of
                // photos, so any code still holding the old list sees it empty.
                if (allPhotos.isNotEmpty()) allPhotos.clear()
                allPhotos = ArrayList(photos)
                currentFragment = AllPhotoVideoClubClub().also { it.arguments = extras }
                currentFragmentTag = "AllPhotoVideoClubClub"
            }
            Stance.CLUB_FAVOURITE -> {
                findViewById<BottomNavigationView>(R.id.navView).visibility = View.GONE
                currentFragment = MostFavouriteClubClub().also { it.arguments = extras }
                currentFragmentTag = "MostFavouriteClubClub"
            }
            Stance.CLUB_PRIVACY -> {
                findViewById<BottomNavigationView>(R.id.navView).visibility = View.GONE
                currentFragment = ClubPrivacyPolicyClub()
                currentFragmentTag = "ClubPrivacyPolicyClub"
            }
            Stance.CLUB_OPTIONS -> {
                findViewById<BottomNavigationView>(R.id.navView).visibility = View.GONE
                currentFragment = ClubOptionClub().also { it.arguments = extras }
                currentFragmentTag = "ClubOptionClub"
            }
            Stance.CLUB_FILE_EXPLORE -> {
                // Show home banner if enabled
                if (isAdEnabled("Home_Banner")) {
                    findViewById<LinearLayout>(R.id.layoutAdsHome).visibility = View.VISIBLE
                }
                // Only this branch and the two album branches make the app bar visible, and no
                // branch hides it, so it stays as the last of these left it.
                findViewById<AppBarLayout>(R.id.appBarLayout).visibility = View.VISIBLE
                findViewById<BottomNavigationView>(R.id.navView).visibility = View.GONE
                currentFragment = ClubFileExploreClub().also { it.arguments = extras }
                currentFragmentTag = "ClubFileExploreClub"
            }
            Stance.CLUB_TRASH_RECYCLE_BIN -> {
                findViewById<BottomNavigationView>(R.id.navView).visibility = View.GONE
                currentFragment = TrashRecycleBinClubClub()
                currentFragmentTag = "TrashRecycleBinClubClub"
            }
            Stance.CLUB_PDF -> {
                findViewById<BottomNavigationView>(R.id.navView).visibility = View.GONE
                currentFragment = ClubPdfFragment().also { it.arguments = extras }
                currentFragmentTag = "ClubPdfFragment"
            }
            Stance.CLUB_FOLDER_ALBUMS -> {
                findViewById<AppBarLayout>(R.id.appBarLayout).visibility = View.VISIBLE
                findViewById<BottomNavigationView>(R.id.navView).visibility = View.VISIBLE
                findViewById<BottomNavigationView>(R.id.navView)
                    .menu.findItem(R.id.navigation_albums).isChecked = true
                // The instance is reused when one with this tag exists. setArguments throws
                // IllegalStateException when the fragment is attached and its state is saved; the
                // catch then keeps its earlier arguments.
                currentFragment = supportFragmentManager.findFragmentByTag("ClubAlbumsFragment") ?: ClubAlbumsFragment()
                try {
                    currentFragment?.arguments = extras
                } catch (_: IllegalStateException) { }
                currentFragmentTag = "ClubAlbumsFragment"
            }
            Stance.CLUB_FOLDER_ALBUMS_PREVIEW -> {
                findViewById<BottomNavigationView>(R.id.navView).visibility = View.GONE
                currentFragment = FolderAlbumsItemsClubClub().also { it.arguments = extras }
                // The tag does not match the class name, so lookups for this page must use
                // "AlbumsPreviewFragment".
                currentFragmentTag = "AlbumsPreviewFragment"
            }
            Stance.CLUB_FOLDER_ALBUMS_ALL -> {
                findViewById<AppBarLayout>(R.id.appBarLayout).visibility = View.VISIBLE
                findViewById<BottomNavigationView>(R.id.navView).visibility = View.VISIBLE
                findViewById<BottomNavigationView>(R.id.navView)
                    .menu.findItem(R.id.navigation_albums).isChecked = true
                // Reused in the same way as ClubAlbumsFragment above, with the same guard around
                // setting arguments.
                currentFragment = supportFragmentManager.findFragmentByTag("FolderAlbumsClubClub") ?: FolderAlbumsClubClub()
                try {
                    currentFragment?.arguments = extras
                } catch (_: IllegalStateException) { }
                currentFragmentTag = "FolderAlbumsClubClub"
            }
            Stance.CLUB_CREATE_FOLDER -> {
                findViewById<BottomNavigationView>(R.id.navView).visibility = View.GONE
                if (allPhotos.isNotEmpty()) allPhotos.clear()
                allPhotos = ArrayList(photos)
                currentFragment = CreateFolderAlbumsClub().also { it.arguments = extras }
                currentFragmentTag = "CreateFolderAlbumsClub"
            }
            Stance.CLUB_WHATS_APP_STATUS -> {
                findViewById<BottomNavigationView>(R.id.navView).visibility = View.GONE
                currentFragment = ClubWhatsAppFragment().also { it.arguments = extras }
                currentFragmentTag = "ClubWhatsAppFragment"
            }
            Stance.CLUB_VIDEO_ALL -> {
                findViewById<BottomNavigationView>(R.id.navView).visibility = View.GONE
                currentFragment = VideoClubFragment().also { it.arguments = extras }
                currentFragmentTag = "VideoClubFragment"
            }
        }

        // The forward animations are enter/exit and the back animations pop_enter/pop_exit. Every
        // call adds a back-stack entry, including a repeat of the current page. commit() throws
        // IllegalStateException after the state is saved; that exception is caught and printed, so
        // the page then does not change.
        try {
            supportFragmentManager.beginTransaction().apply {
                setCustomAnimations(
                    R.anim.enter,
                    R.anim.exit,
                    R.anim.pop_enter,
                    R.anim.pop_exit
                )
                // When currentFragment is still null (CLUB_SPLASH before any other page),
                // checkNotNull throws IllegalStateException, which the catch below absorbs.
                replace(R.id.fragmentContainer, checkNotNull(currentFragment), currentFragmentTag)
                addToBackStack(null)
                commit()
            }
        } catch (e: IllegalStateException) {
            e.printStackTrace()
        } catch (e: NullPointerException) {
            e.printStackTrace()
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Calls hide() only on these five page types and ignores the rest. Each cast requires the
     * listed class to implement ClubHideVision.
     */
    fun hideVision() {
        when (val cf = currentFragment) {
            is VideoClubFragment -> (cf as ClubHideVision).hide()
            is AllPhotoVideoClubClub -> (cf as ClubHideVision).hide()
            is FolderAlbumsClubClub -> (cf as ClubHideVision).hide()
            is FolderAlbumsItemsClubClub -> (cf as ClubHideVision).hide()
            is ClubAlbumsFragment -> (cf as ClubHideVision).hide()
            else -> {}
        }
    }

    /**
     * Returns true whatever the fragment does, so the activity's own back handling never runs and
     * the fragment decides what back means. currentFragment must implement ClubKeyBack; onKeyDown
     * only calls this for listed fragment types, never for null.
     */
    fun forwardKeyToFragment(keyCode: Int, event: KeyEvent?): Boolean {
        clubStopButtons = false
        releasePlayer()
        (currentFragment as ClubKeyBack).onKeyDown(keyCode, event)
        return true
    }

    /**
     * Stops playback, leaves foreground mode, frees the player and drops the reference. Once
     * player is null, further calls do nothing.
     */
    fun releasePlayer() {
        if (player != null) {
            player?.setPlayWhenReady(false)
            player?.stop()
            player?.setForegroundMode(false)
            player?.release()
            player = null
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            // On API 28 and later, content may extend into a display cutout along the short edges.
            window.attributes.layoutInDisplayCutoutMode = WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_SHORT_EDGES
        }
        // compute metrics
        val metrics = DisplayMetrics()
        // Fills metrics with the default display's size in pixels, which the branch below orders
        // into portrait width and height.
        windowManager?.defaultDisplay?.getMetrics(metrics)
        if (resources.configuration.orientation != Configuration.ORIENTATION_LANDSCAPE) {
            screenWidth = metrics.widthPixels
            screenHeight = metrics.heightPixels
        } else {
            screenWidth = metrics.heightPixels
            screenHeight = metrics.widthPixels
        }
        itemWidth = screenWidth / spanCount

        // The content view must be set before setSupportActionBar and every findViewById below.
        setContentView(R.layout.activity_club_home)
        setSupportActionBar(findViewById(R.id.toolbar))
        initAdTimers()

        // With storage permission the photo page opens; without it the authorization page opens at
        // once.
        if (hasStoragePermissions(this, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
            supportActionBar?.setDisplayShowCustomEnabled(true)
            supportActionBar?.setDisplayShowTitleEnabled(false)
            supportActionBar?.setDisplayHomeAsUpEnabled(false)
            // Media is rescanned only when the isResumed flag is false and photos is still empty.
            if (!com.brilevia.gallery.root.practicality.isResumed && photos.isEmpty()) {
                refreshMedia(ClubGalleryApplication.getInstance(), true, true)
            }
            // Posted after the scan above, so the page is built from the scanned media.
            Handler(Looper.getMainLooper()).post { StanceNavigator.navigate(this, Stance.CLUB_ALL_PHOTOS_VIDEOS) }
        } else {
            StanceNavigator.navigate(this, Stance.CLUB_AUTHORIZATION)
        }

        findViewById<BottomNavigationView>(R.id.navView).setOnNavigationItemSelectedListener(navigationItemSelectedListener)

        val date = Calendar.getInstance().time
        val sdf = SimpleDateFormat("MM/dd/yyyy")
        // Padded month/day/year, the same format compared against the stored "update" and "rate"
        // values.
        todayDate = sdf.format(date)
        storePrefs = getSharedPreferences("StoreData", MODE_PRIVATE)
        prefsEditor = storePrefs?.edit()

        // Checks for an app update at most once a day
        if (todayDate != storePrefs?.getString("update", "")) {
            // appUpdateInfo is asynchronous and its result goes to UpdateInfoSuccessListener,
            // while installStateListener receives install progress. "update" is stored as today
            // before any result arrives, so a failed check is not retried until another day.
            appUpdateManager = AppUpdateManagerFactory.create(applicationContext ?: this)
            val task = appUpdateManager?.appUpdateInfo
            task?.addOnSuccessListener(UpdateInfoSuccessListener(this))
            installStateListener = InstallStateListener(this)
            appUpdateManager?.registerListener(installStateListener)
            prefsEditor?.putString("update", todayDate)
            prefsEditor?.putInt("updateVer", 24)
            prefsEditor?.commit()
        }

        // The home's server data: the ad placements, the house ads and the games
        ClubGalleryApplication.getInstance().getJobManager().addJobInBackground(ClubConfigTask(true))
        // Queued with addJobInBackground, so onCreate does not wait for them.
        ClubGalleryApplication.getInstance().getJobManager().addJobInBackground(AdvertisementDataTask())
        ClubGalleryApplication.getInstance().getJobManager().addJobInBackground(ClubGamesLink())
        IntegrationHelper.validateIntegration(this)
        preloadAd("Home_Banner")
        // When the home banner is off, the whole home ad layout is hidden rather than just left
        // empty.
        if (isAdEnabled("Home_Banner")) {
            val listIds = getAdList(this, "Home_Banner")
            loadBannerAd(listIds, "Home_Banner",
                findViewById(R.id.layoutAdsContainerBanner))
        } else {
            findViewById<LinearLayout>(R.id.layoutAdsHome).visibility = View.GONE
        }

        // Ten seconds after onCreate, DelayedBannerRunnable runs on the main thread with this
        // activity.
        Handler(Looper.getMainLooper()).postDelayed(DelayedBannerRunnable(this), 10000)

        preloadAd("Full_Exit")
        // The exit dialog and its native ad are prepared here, once, so showing it later needs no
        // setup.
        exitDialog = Dialog(this).apply {
            setContentView(R.layout.dialog_exit)
            window?.setBackgroundDrawableResource(R.color.dialog_bg)
        }
        exitDialog?.setCanceledOnTouchOutside(true)
        exitDialog?.setCancelable(true)
        // Touching outside or pressing back cancels the dialog, which goes to
        // ExitDialogCancelListener rather than the No button's listener.
        exitDialog?.setOnCancelListener(ExitDialogCancelListener(this))
        exitDialog?.findViewById<AppCompatButton>(R.id.dialogExitNo)?.setOnClickListener(ExitNoClickListener(this))
        exitDialog?.findViewById<AppCompatButton>(R.id.dialogExitYes)?.setOnClickListener(ExitYesClickListener(this))
        exitDialog?.findViewById<AppCompatTextView>(R.id.tapExit)?.setOnClickListener(TapExitClickListener(this))
        exitDialog?.findViewById<LinearLayout>(R.id.layoutDis)?.setOnClickListener(DismissLayoutClickListener(this))
        val listIds = getAdList(this, "exit_native")
        // The native ad loads into the dialog's container now, before the dialog is ever shown.
        loadNativeAd(listIds, "exit_native", exitDialog?.findViewById<LinearLayout>(R.id.dialogExitContainer))

        val wm = getSystemService(WINDOW_SERVICE) as WindowManager
        val osDm = DisplayMetrics()
        wm.defaultDisplay.getMetrics(osDm)
        // MATCH_PARENT in both directions makes the dialog cover the whole screen.
        exitDialog?.window!!.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT)
    }

    override fun onDestroy() {
        super.onDestroy()
        // Same steps as releasePlayer.
        player?.apply {
            setPlayWhenReady(false)
            stop()
            setForegroundMode(false)
            release()
        }
        player = null

        // The listener is unregistered only when this launch created the update manager.
        if (appUpdateManager != null) {
            installStateListener
            appUpdateManager?.unregisterListener(installStateListener)
        }
    }

    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        clubStopButtons = false
        when (keyCode) {
            KeyEvent.KEYCODE_BACK -> {
                // While the thank-you layout is visible, back returns false without calling super,
                // so nothing handles it. Otherwise each listed page gets the key through
                // forwardKeyToFragment, and any other page, or null, gets the activity's default
                // handling.
                return if (findViewById<RelativeLayout>(R.id.layoutThankYou).visibility == View.GONE) {
                    when (currentFragment) {
                        is ClubAuthorizationAllow -> forwardKeyToFragment(keyCode, event)
                        is ClubAlbumsFragment -> forwardKeyToFragment(keyCode, event)
                        is VideoClubFragment -> forwardKeyToFragment(keyCode, event)
                        is AllPhotoVideoClubClub -> forwardKeyToFragment(keyCode, event)
                        is FolderAlbumsItemsClubClub -> forwardKeyToFragment(keyCode, event)
                        is FolderAlbumsClubClub -> forwardKeyToFragment(keyCode, event)
                        is ClubOptionClub -> forwardKeyToFragment(keyCode, event)
                        is MostFavouriteClubClub -> forwardKeyToFragment(keyCode, event)
                        is TrashRecycleBinClubClub -> forwardKeyToFragment(keyCode, event)
                        is ClubFileExploreClub -> forwardKeyToFragment(keyCode, event)
                        is CreateFolderAlbumsClub -> forwardKeyToFragment(keyCode, event)
                        is ClubPrivacyPolicyClub -> forwardKeyToFragment(keyCode, event)
                        is ClubWhatsAppFragment -> forwardKeyToFragment(keyCode, event)
                        is ClubPdfFragment -> forwardKeyToFragment(keyCode, event)
                        else -> super.onKeyDown(keyCode, event)
                    }
                } else false
            }
            KeyEvent.KEYCODE_VOLUME_UP -> {
                val audioManager = getSystemService(AUDIO_SERVICE) as AudioManager
                // Volume keys always adjust the music stream and show the volume UI, even when
                // nothing is playing, and are consumed.
                audioManager.adjustStreamVolume(AudioManager.STREAM_MUSIC, AudioManager.ADJUST_RAISE, AudioManager.FLAG_SHOW_UI)
                return true
            }
            KeyEvent.KEYCODE_VOLUME_DOWN -> {
                val audioManager = getSystemService(AUDIO_SERVICE) as AudioManager
                audioManager.adjustStreamVolume(AudioManager.STREAM_MUSIC, AudioManager.ADJUST_LOWER, AudioManager.FLAG_SHOW_UI)
                return true
            }
        }
        return super.onKeyDown(keyCode, event)
    }

    /**
     * Together with onResume, this means no player survives a pause or resume.
     */
    override fun onPause() {
        super.onPause()
        releasePlayer()
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<String>,
        grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // Granted results are 0 and denied results are -1, so ">= 0" means the first or second
        // permission was granted.
        if (requestCode == 101 && grantResults.isNotEmpty() && (grantResults[0] >= 0 || grantResults[1] >= 0)) {
            // The progress bar replaces the fragment container while media is rescanned.
            findViewById<RelativeLayout>(R.id.progress_bar).visibility = View.VISIBLE
            findViewById<FrameLayout>(R.id.fragmentContainer).visibility = View.GONE
            refreshMedia(ClubGalleryApplication.getInstance(), true, true)
            val handler = Handler()
            // The scan above has finished when refreshMedia returns, as in onCreate. After 1000 ms
            // the progress bar is hidden and the photo page opened, even when no media was found.
            handler.postDelayed(object : Runnable {
                override fun run() {
                    // Stops the delayed step from touching views or the fragment manager if the
                    // activity was destroyed during the wait.
                    if (isDestroyed) return
                    findViewById<RelativeLayout>(R.id.progress_bar).visibility = View.GONE
                    StanceNavigator.navigate(this@ClubHomeActivity, Stance.CLUB_ALL_PHOTOS_VIDEOS)
                }
            }, 1000)
        }
    }

    override fun onResume() {
        super.onResume()
        releasePlayer()
    }

    // Offers the rate dialog once a day until the app is rated, otherwise shows the exit dialog
    fun showRateOrExit() {
        // A missing "isRated" counts as false. If storePrefs were null, the comparison null ==
        // false is false and the exit dialog shows. Storing today right after the rate dialog is
        // shown limits it to once a day.
        if (todayDate != storePrefs?.getString("rate", "") &&
            storePrefs?.getBoolean("isRated", false) == false
        ) {
            showRateDialog(true)
            prefsEditor?.putString("rate", todayDate)
            prefsEditor?.commit()
        } else exitDialog?.show()
    }

    fun clearLayoutNoLimitsFlag() {
        // Once FLAG_LAYOUT_NO_LIMITS is cleared, the window is laid out within the screen
        // decorations again.
        window.clearFlags(WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS)
    }

    /**
     * Tries the interstitial first, then a ready promotion ad, then the rate or exit step;
     * whichever ad shows calls showRateOrExit when it ends.
     */
    fun showInterstitialOrExit() {
        if (interstitialAd != null) {
            interstitialAd?.show(this)
            interstitialAd?.setFullScreenContentCallback(object : FullScreenContentCallback() {
                override fun onAdDismissedFullScreenContent() {
                    super.onAdDismissedFullScreenContent()
                    showRateOrExit()
                }
                override fun onAdFailedToShowFullScreenContent(adError: AdError) {
                    super.onAdFailedToShowFullScreenContent(adError)
                    showRateOrExit()
                }
                override fun onAdShowedFullScreenContent() {
                    super.onAdShowedFullScreenContent()
                    // Dropped once shown so it runs only once. If it fails to show, this is
                    // skipped and the same ad is tried on the next exit.
                    interstitialAd = null
                }
            })
            return
        }
        if (promotionAd != null && promotionAd!!.adsReady) {
            promotionAd?.show()
            promotionAd?.setOnInterstitialAdsListener(object : InterstitialAdsListener {
                override fun onAdClosed() = showRateOrExit()
                override fun onAdShown() {}
                override fun onAdClicked() {}
            })
        } else {
            // Same rule as showRateOrExit: the rate dialog at most once a day until rated,
            // otherwise the exit dialog.
            if (todayDate != storePrefs?.getString("rate", "") &&
                storePrefs?.getBoolean("isRated", false) == false
            ) {
                showRateDialog(true)
                prefsEditor?.putString("rate", todayDate)
                prefsEditor?.commit()
                return
            }
            exitDialog?.show()
        }
    }

    /** The albums' sort field (setting 4): the grid is built again in the chosen order. */
    fun openSort() {
        // The tapped index picks the field; for example, tapping the second row stores "NAME".
        val fields = arrayOf("DATE", "NAME", "SIZE")
        androidx.appcompat.app.AlertDialog.Builder(this).setItems(fields) { _, which ->
            getRealm().executeTransaction { it.insertOrUpdate(SchemaAppSetup(4, fields[which])) }
            // Rebuilds the grid with empty extras, which adds another back-stack entry.
            navigateToStance(Stance.CLUB_FOLDER_ALBUMS_ALL, Bundle())
        }.show()
    }

    /** The house game's page; page names the screen it was opened from. */
    fun openGame(game: SchemaGames, page: String) {
        // The game key is logged under "name" along with the calling page before the link opens.
        // startActivity throws ActivityNotFoundException when no app can view the URL.
        logAdEvent(Bundle().apply { putString("name", game.gameKey) }, page)
        startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(game.url)))
    }

    fun cancelNotification(game: SchemaGames) {
        // Cancels only a notification posted with the game key as tag and 0 as id.
        NotificationManagerCompat.from(this).cancel(game.gameKey, 0)
    }

    /** The selected albums' menu: the listener gets the chosen item, and closePopup once it is dismissed. */
    fun popupMenu(anchor: View, listener: ClubPopupItemLisnter) {
        val popup = PopupMenu(this, anchor)
        popup.menu.add(0, R.id.popup_share, 0, "Share")
        // This title matches the "favorite" text that dispatchCheck acts on.
        popup.menu.add(0, R.id.popup_favorite, 0, "favorite")
        popup.menu.add(0, R.id.popup_copyTo, 0, "Copy to")
        popup.menu.add(0, R.id.popup_moveTo, 0, "Move to")
        // Returning true consumes the click. The menu then closes, so closePopup follows
        // onSelectPopup.
        popup.setOnMenuItemClickListener { listener.onSelectPopup(it.itemId, it.title.toString()); true }
        popup.setOnDismissListener { listener.closePopup() }
        popup.show()
    }

    /** Keeps every item of the selected albums as a favourite when text is "favorite". */
    fun dispatchCheck(realm: Realm, albums: HashMap<String, Boolean>, text: String) {
        // Any other text returns at once and shows no toast.
        if (text != "favorite") return
        for (album in folderAlbums) {
            // Albums whose path maps to false, or is absent from the map, are skipped.
            if (albums[album.folderPath] != true) continue
            // Each selected album gets its own transaction, and every item is saved with the
            // favourite flag set to true.
            realm.executeTransaction { r ->
                album.items.forEach { r.insertOrUpdate(SchemaFavourite(it.uri.toString(), it.title, it.path, true)) }
            }
        }
        // Shown even when no album was selected and nothing was saved.
        showToast("Added to favourites")
    }
}
