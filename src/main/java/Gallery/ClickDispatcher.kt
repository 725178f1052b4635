/*
 * Routes click events from many screens through one listener: each instance holds a target object
 * and an integer kind, and onClick casts the target to the type that kind expects and runs that
 * screen's action. Kinds 0 to 14 drive first-open flows in four template families. Their language
 * screens save the chosen language code through their own prefs manager, open a question or
 * onboarding screen and finish, while their onboarding fragments hand completion to the parent
 * onboarding. Kinds 16 to 26 serve gallery screens and adapters: album creation, storage
 * permission checks, paging toggles, sign-in, scrolling and sharing favourites. The dispatcher
 * itself keeps no state between clicks beyond its two constructor values.
 */
package Gallery

import android.Manifest
import android.app.Activity
import android.app.Dialog
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.util.Log
import android.view.View
import android.widget.Toast
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.core.content.FileProvider
import androidx.core.os.bundleOf
import com.ads.control.ads.ElrinoAd
import com.elrino.firstopen.core.lfo.FOCoreLanguageActivity
import com.elrino.firstopen.utils.FirebaseAnalyticsUtils
import com.elrino.firstopen.vsltemplate1.data.prefs.VslFOPrefsManager
import com.elrino.firstopen.vsltemplate1.language.VslFOLanguageActivity
import com.elrino.firstopen.vsltemplate1.model.VslFOLanguageModel
import com.elrino.firstopen.vsltemplate1.onboarding.VslFOOnboardingActivity
import com.elrino.firstopen.vsltemplate1.onboarding.VslFOOnboardingAdFullScreenFragment
import com.elrino.firstopen.vsltemplate1.onboarding.VslFOOnboardingFragment
import com.elrino.firstopen.vsltemplate2.data.prefs.VslTemplate2PrefsManager
import com.elrino.firstopen.vsltemplate2.data.remoteconfig.configuration as vslTemplate2RemoteConfig
import com.elrino.firstopen.vsltemplate2.language.VslTemplate2LanguageActivity
import com.elrino.firstopen.vsltemplate2.model.VslTemplate2LanguageModel
import com.elrino.firstopen.vsltemplate2.onboarding.VslTemplate2OnboardingActivity
import com.elrino.firstopen.vsltemplate2.onboarding.VslTemplate2OnboardingAdFullScreenFragment
import com.elrino.firstopen.vsltemplate2.onboarding.VslTemplate2OnboardingFragment
import com.elrino.firstopen.vsltemplate2.question.VslTemplate2Question1Activity
import com.elrino.firstopen.vsltemplate2.question.VslTemplate2QuestionActivity
import com.elrino.firstopen.vsltemplate3.data.prefs.VslTemplate3PrefsManager
import com.elrino.firstopen.vsltemplate3.data.remoteconfig.config as vslTemplate3RemoteConfig
import com.elrino.firstopen.vsltemplate3.language.VslTemplate3LanguageActivity
import com.elrino.firstopen.vsltemplate3.model.VslTemplate3LanguageModel
import com.elrino.firstopen.vsltemplate3.onboarding.VslTemplate3OnboardingActivity
import com.elrino.firstopen.vsltemplate3.onboarding.VslTemplate3OnboardingAdFullScreenFragment
import com.elrino.firstopen.vsltemplate3.onboarding.VslTemplate3OnboardingFragment
import com.elrino.firstopen.vsltemplate3.question.VslTemplate3Question1Activity
import com.elrino.firstopen.vsltemplate3.question.VslTemplate3QuestionActivity
import com.elrino.firstopen.vsltemplate4.VslTemplate4FirstOpenSDK
import com.elrino.firstopen.vsltemplate4.data.prefs.VslTemplate4PrefsManager
import com.elrino.firstopen.vsltemplate4.language.VslTemplate4LanguageActivity
import com.elrino.firstopen.vsltemplate4.model.VslTemplate4LanguageModel
import com.elrino.firstopen.vsltemplate4.onboarding.VslTemplate4OnboardingActivity
import com.elrino.firstopen.vsltemplate4.onboarding.ob3.VslTemplate4Onboarding3BaseFragment
import com.elrino.firstopen.vsltemplate4.onboarding.ob4.VslTemplate4Onboarding4Fragment
import com.elrino.firstopen.vsltemplate4.splash.VslNativeSplashFullScrActivity
import com.brilevia.gallery.R
import com.brilevia.gallery.activity.ClubCreateAlbumActivity
import com.brilevia.gallery.activity.ClubHomeGallery
import com.brilevia.gallery.activity.ClubHomeTask
import com.brilevia.gallery.activity.ClubImageDefaultViewerActivity
import com.brilevia.gallery.activity.MainSplashActivity
import com.brilevia.gallery.adapter.ClubGoogleDriveImagePagerAdapter
import com.brilevia.gallery.adapter.ClubPhotosAdapter
import com.brilevia.gallery.adapter.ClubPrivatePhotoPagerAdapter
import com.brilevia.gallery.fragment.ClubChangePasswordFragment
import com.brilevia.gallery.fragment.ClubCloudFragment
import com.brilevia.gallery.fragment.ClubDuplicateFragment
import com.brilevia.gallery.fragment.ClubFavouriteFragment
import com.brilevia.gallery.methods.ClubFragmentPosition
import com.brilevia.gallery.model.ClubPath
import com.brilevia.gallery.utility.ClubUtil
import com.google.firebase.analytics.FirebaseAnalytics
import java.io.File
import java.util.ArrayList

// Shared click listener; [kind] selects which screen's action runs on [target].
class ClickDispatcher(val target: Any, val kind: Int) : View.OnClickListener {
    /**
     * Each kind from 0 to 26 expects its own target type, and a mismatched pair throws
     * ClassCastException at the cast. Any other kind does nothing.
     */
    override fun onClick(view: View?) {
        // The constructor accepts any target, so a wrong target and kind pairing is not caught
        // when the listener is built; it fails only when that kind's branch runs on a click.
        when (kind) {
            0 -> {
                val activity = target as VslFOLanguageActivity
                // onPostSetup runs before anything is written to prefs, so its effects come ahead
                // of enableLfo and the language save.
                activity.onPostSetup()
                VslFOPrefsManager.getInstance().enableLfo()
                // languageSelected is forced non-null with !!, so clicking before a language is
                // picked throws NullPointerException after enableLfo has already run. The cast
                // requires the selected item to be a VslFOLanguageModel.
                VslFOPrefsManager.getInstance().setSelectedLanguage((activity.uiStateFlow.value.languageSelected!! as VslFOLanguageModel).languageCode)
                // Starting onboarding and then finishing takes the language screen off the back
                // stack, so Back from onboarding does not return to it.
                activity.startActivity(Intent(activity, VslFOOnboardingActivity::class.java))
                activity.finish()
            }
            1 -> {
                val fragment = target as VslFOOnboardingAdFullScreenFragment
                // Completion is handed to the parent onboarding here, and the same call is used by
                // kinds 1, 2, 4, 5, 8, 9, 12 and 13.
                fragment.getParentOnboarding().onOnboardingComplete()
            }
            2 -> {
                val fragment = target as VslFOOnboardingFragment
                fragment.getParentOnboarding().onOnboardingComplete()
            }
            3 -> {
                val activity = target as VslTemplate2LanguageActivity
                activity.onLanguageListLoaded()
                VslTemplate2PrefsManager.getInstance().enableLfo()
                // As in kind 0, a null languageSelected throws here, after enableLfo has already
                // been called.
                VslTemplate2PrefsManager.getInstance().setSelectedLanguage((activity.uiStateFlow.value.languageSelected!! as VslTemplate2LanguageModel).languageCode)
                // The remote config flag under showQuestionScreenKey picks the next screen: true
                // opens the first question screen, false goes straight to onboarding. The language
                // is saved in either case.
                activity.startActivity(
                    if (vslTemplate2RemoteConfig.getBoolean(QuestionScreenKey.showQuestionScreenKey))
                        Intent(activity, VslTemplate2Question1Activity::class.java)
                    else
                        Intent(activity, VslTemplate2OnboardingActivity::class.java)
                )
                activity.finish()
            }
            4 -> {
                val fragment = target as VslTemplate2OnboardingAdFullScreenFragment
                fragment.getParentOnboarding().onOnboardingComplete()
            }
            5 -> {
                val fragment = target as VslTemplate2OnboardingFragment
                fragment.getParentOnboarding().onOnboardingComplete()
            }
            6 -> {
                val activity = target as VslTemplate2QuestionActivity
                // Leaving the question screen always leads to onboarding, and this branch neither
                // checks nor saves any answer.
                activity.startActivity(Intent(activity, VslTemplate2OnboardingActivity::class.java))
                activity.finish()
            }
            7 -> {
                val activity = target as VslTemplate3LanguageActivity
                activity.onLanguageComplete()
                VslTemplate3PrefsManager.getInstance().enableLfo()
                VslTemplate3PrefsManager.getInstance().setSelectedLanguage((activity.uiStateFlow.value.languageSelected!! as VslTemplate3LanguageModel).languageCode)
                // Template 3 mirrors kind 3 but reads the key from template 3's own remote config
                // object rather than template 2's.
                activity.startActivity(
                    if (vslTemplate3RemoteConfig.getBoolean(QuestionScreenKey.showQuestionScreenKey))
                        Intent(activity, VslTemplate3Question1Activity::class.java)
                    else
                        Intent(activity, VslTemplate3OnboardingActivity::class.java)
                )
                activity.finish()
            }
            8 -> {
                val fragment = target as VslTemplate3OnboardingAdFullScreenFragment
                fragment.getParentOnboarding().onOnboardingComplete()
            }
            9 -> {
                val fragment = target as VslTemplate3OnboardingFragment
                fragment.getParentOnboarding().onOnboardingComplete()
            }
            10 -> {
                val activity = target as VslTemplate3QuestionActivity
                activity.startActivity(Intent(activity, VslTemplate3OnboardingActivity::class.java))
                activity.finish()
            }
            11 -> {
                val activity = target as VslTemplate4LanguageActivity
                activity.onLanguageUiReady()
                VslTemplate4PrefsManager.getInstance().enableLfo()
                // The language code is saved before isShowOnboarding is read, so it is stored
                // whichever branch follows.
                VslTemplate4PrefsManager.getInstance().setSelectedLanguage((activity.uiStateFlow.value.languageSelected!! as VslTemplate4LanguageModel).languageCode)
                // When isShowOnboarding is false, onboarding is skipped and the SDK continues with the launch
                // extras plus one stored value.
                if (VslTemplate4PrefsManager.getInstance().isShowOnboarding)
                    activity.startActivity(Intent(activity, VslTemplate4OnboardingActivity::class.java))
                else {
                    val intent = activity.getIntent()
                    // intent.extras can be null when the launch carried none. An empty bundle is
                    // used then, so the language code can still be added before the SDK is called.
                    val bundle: Bundle = intent.extras ?: bundleOf()
                    bundle.putString(
                        VslTemplate4FirstOpenSDK.languageCodeKey,
                        VslTemplate4PrefsManager.getInstance().selectedLanguage
                    )
                    // The activity is still alive when handleFirstOpen runs, because finish comes
                    // only after the if/else, on both paths.
                    VslTemplate4FirstOpenSDK.handleFirstOpen(activity, bundle)
                }
                activity.finish()
            }
            12 -> {
                val fragment = target as VslTemplate4Onboarding3BaseFragment
                // Engagement time is milliseconds since the fragment's startTime. For example,
                // startTime 10000 and a current time of 14500 log 4500 before completion.
                FirebaseAnalyticsUtils.logOb3Complete(System.currentTimeMillis() - fragment.startTime)
                fragment.getParentOnboarding().onOnboardingComplete()
            }
            13 -> {
                val fragment = target as VslTemplate4Onboarding4Fragment
                val elapsed = System.currentTimeMillis() - fragment.startTime
                // The bundle holds one Long under engagement_time, worked out the same way as in
                // kind 12.
                val bundle = bundleOf(*arrayOf(Pair<String, Long>("engagement_time", elapsed)))
                val analytics: FirebaseAnalytics? = FirebaseAnalyticsUtils.analytics
                // When FirebaseAnalyticsUtils.analytics is null, the event is dropped, but
                // onboarding still completes.
                if (analytics != null) {
                    analytics.logEvent("ob4_complete", bundle)
                }
                fragment.getParentOnboarding().onOnboardingComplete()
            }
            14 -> {
                val activity = target as VslNativeSplashFullScrActivity
                // The extras go through unchanged and may be null here, unlike kind 11, which puts
                // in an empty bundle.
                VslTemplate4FirstOpenSDK.handleFirstOpen(activity, activity.getIntent().getExtras())
                activity.finish()
            }
            16 -> ClubCreateAlbumActivity.createAlbum(target as ClubCreateAlbumActivity)
            17 -> {
                val activity = target as ClubHomeGallery
                // Android 13 (TIRAMISU) and later check the activity's own permissions list, while
                // older versions check only WRITE_EXTERNAL_STORAGE. Both requests use code 123, so
                // the result callback gets the same code on either path.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                    if (!activity.hasPermissions(activity, activity.permissions)) {
                        // When permissions are missing, the request is the click's only action and
                        // no task is posted.
                        activity.requestPermissions(activity.permissions, 123)
                    } else Handler(Looper.getMainLooper()).postDelayed(
                        ClubHomeTask(
                            activity,
                            8,
                        ), 150
                    )
                } else {
                    if (ContextCompat.checkSelfPermission(
                            activity,
                            Manifest.permission.WRITE_EXTERNAL_STORAGE
                        ) != PackageManager.PERMISSION_GRANTED
                    ) {
                        ActivityCompat.requestPermissions(
                            activity,
                            arrayOf(Manifest.permission.WRITE_EXTERNAL_STORAGE),
                            123
                        )
                    } else {
                        // With permission held, a ClubHomeTask is posted to the main looper to run
                        // after 150 ms. It gets 8 on the Android 13 path and 9 on the older path.
                        Handler(Looper.getMainLooper()).postDelayed(
                            ClubHomeTask(
                                activity,
                                9,
                            ), 150
                        )
                    }
                }
            }
            18 -> ClubImageDefaultViewerActivity.toggleActionBar(target as ClubImageDefaultViewerActivity)
            19 -> {
                val activity = target as MainSplashActivity
                Log.e("TAG", "MainSplashWorking:updateUI..after ")
                // Each tap adds one. Taps one to four leave the count at 1 to 4. From the fifth
                // tap on (count 5 and up), the ElrinoAd flag is set to TRUE, and nothing here sets
                // it back.
                activity.selectedIndex = activity.selectedIndex + 1
                val count = activity.selectedIndex
                if (count > 4) {
                    // Every tap after the fourth logs the count again and sets the flag to true
                    // again.
                    Log.e("TAG", "updateUI:count... " + count)
                    ElrinoAd.getInstance().isShowMessageTester = true
                }
            }
            20 -> {
                val adapter = target as ClubGoogleDriveImagePagerAdapter
                // While zoomEnabled is true the click is ignored. Otherwise each tap flips
                // pagingEnabled and passes the new value to the listener, so true becomes false
                // and onImageChecked(false) is called.
                if (!adapter.zoomEnabled) {
                    if (adapter.pagingEnabled) adapter.pagingEnabled = false
                    else adapter.pagingEnabled = true
                    adapter.imageClickListener.onImageChecked(adapter.pagingEnabled)
                }
            }
            21 -> {
                // The target only needs to implement ClubPhotosAdapter.ActionListener, so any
                // implementation can be passed with kind 21.
                val listener = target as ClubPhotosAdapter.ActionListener
                listener.onActionClicked()
            }
            22 -> {
                val adapter = target as ClubPrivatePhotoPagerAdapter
                // This is the same toggle as kind 20, with clickEnabled as the guard and
                // swipeEnabled as the flipped flag. The new swipe state is passed to setOnClick.
                if (!adapter.clickEnabled) {
                    if (adapter.swipeEnabled) adapter.swipeEnabled = false
                    else adapter.swipeEnabled = true
                    adapter.setOnClick.onImageChecked(adapter.swipeEnabled)
                }
            }
            23 -> {
                // The host activity must be a ClubHomeGallery. The bottom navigation is hidden
                // before the forgot-password screen is shown.
                val fragment = target as ClubChangePasswordFragment
                (fragment.requireActivity() as ClubHomeGallery).navView!!.setVisibility(View.GONE)
                (fragment.getActivity() as ClubHomeGallery).showFragment(
                    ClubFragmentPosition.FORGOT_PASSWORD,
                    null as Bundle?
                )
            }
            24 -> (target as ClubCloudFragment).startDriveSignIn()
            25 -> ClubDuplicateFragment.scrollToTop(target as ClubDuplicateFragment)
            26 -> {
                val fragment = target as ClubFavouriteFragment
                // view must be non-null here. The dialog is built from the clicked view's context
                // and stored on the fragment so that the empty-selection path below can dismiss
                // it.
                fragment.dialog  = Dialog(view!!.context)
                // The clicked view's context is cast to Activity for the loading dialog, so a
                // context that is not an Activity throws here.
                ClubUtil.showLoadingDialog(fragment.dialog, view.context as Activity)
                val imgList = ArrayList<Uri>()
                var i = 0
                // Collect content URIs of the selected favourite images
                while (i < ClubFavouriteFragment.favouriteItems.size) {
                    // An item is shared only if its path is a key in selectionMap and maps to
                    // true. Paths mapped to false or null are skipped. favouriteItems is read from
                    // the companion, not from the fragment instance.
                    if (fragment.selectionMap.containsKey((ClubFavouriteFragment.favouriteItems[i] as ClubPath).path) && true == fragment.selectionMap[(ClubFavouriteFragment.favouriteItems[i] as ClubPath).path]) {
                        val file =
                            File((ClubFavouriteFragment.favouriteItems[i] as ClubPath).path!!)
                        // FileProvider turns each path into a content URI under the
                        // com.brilevia.gallery.provider authority, and getUriForFile throws for a
                        // file outside the provider's configured paths.
                        imgList.add(
                            FileProvider.getUriForFile(
                                view.context,
                                "com.brilevia.gallery.provider",
                                file,
                            )
                        )
                    }
                    i++
                }
                // With at least one URI, a chooser opens and the method returns with the loading
                // dialog still showing. The result comes back with request code 213.
                if (!imgList.isEmpty()) {
                    val shareIntent = Intent()
                    shareIntent.action = Intent.ACTION_SEND_MULTIPLE
                    shareIntent.putExtra(Intent.EXTRA_SUBJECT, "Here are some files.")
                    shareIntent.type = "*/*"
                    // Read access to the content URIs is granted to the app that receives the
                    // share, so it can open the files.
                    shareIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
                    shareIntent.putParcelableArrayListExtra(Intent.EXTRA_STREAM, imgList)
                    fragment.startActivityForResult(Intent.createChooser(shareIntent, "Share"), 213)
                    return
                }
                // With nothing selected, the loading dialog is dismissed and a short toast asks
                // the user to select images.
                fragment.dialog?.dismiss()
                Toast.makeText(
                    view.context,
                    fragment.resources.getString(R.string.please_select_img),
                    Toast.LENGTH_SHORT,
                ).show()
            }

        }
    }
}
