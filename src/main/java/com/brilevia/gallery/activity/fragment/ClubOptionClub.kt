/*
 * Builds the settings screen and uses its "page" argument to choose which Stance to return to on
 * leaving. onCreate reads that argument. onViewCreated changes the action bar to a "Settings"
 * title with an up arrow, sets the dark mode switch from the current night-mode bits, and attaches
 * a click listener to each settings row. The back key and the up arrow both end in
 * showSelectedPage, but the up arrow first goes through the root activity's full-screen ad. A
 * result for request code 102 dismisses the home activity's progress dialog.
 */
package com.brilevia.gallery.activity.fragment

import android.content.Intent
import android.content.res.Configuration
import android.os.Bundle
import android.util.Log
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.RelativeLayout
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.app.AppCompatDelegate
import androidx.appcompat.widget.AppCompatTextView
import androidx.appcompat.widget.SwitchCompat
import androidx.fragment.app.Fragment
import com.brilevia.gallery.R
import com.brilevia.gallery.activity.ClubHomeActivity
import com.brilevia.gallery.activity.ClubRootActivity
import com.brilevia.gallery.root.club_callback.ClubKeyBack
import com.brilevia.gallery.root.commercial.ClubFullScreenListener
import com.brilevia.gallery.root.practicality.Stance
import orbitGallery.BackClickListener
import orbitGallery.BackClickListener2
import orbitGallery.DeleteClickListener
import orbitGallery.ModeClickListener
import orbitGallery.SettingsClickListener
import orbitGallery.StanceNavigator

class ClubOptionClub : Fragment(),ClubKeyBack {

    /**
     * Empty until onCreate runs; with no arguments it stays empty, and showSelectedPage treats
     * that like any other name that does not match.
     */
    var pageName = ""
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        if (arguments!=null){
            arguments?.let {
                // A missing key gives the text "null", so pageName is never null.
                pageName = it.getString("page", "null")
            }
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? = inflater.inflate(R.layout.fragment_club_settings, container, false)

    fun showSelectedPage(){
        // Only the exact name AllPhotoVideoClubClub leads to CLUB_ALL_PHOTOS_VIDEOS; any other
        // value, such as "" or "null", goes to CLUB_FOLDER_ALBUMS.
        when(pageName){
            "AllPhotoVideoClubClub" -> {
                StanceNavigator.navigate(activity as ClubHomeActivity, Stance.CLUB_ALL_PHOTOS_VIDEOS)
            }
            else -> StanceNavigator.navigate(activity as ClubHomeActivity, Stance.CLUB_FOLDER_ALBUMS)
        }
    }

    /**
     * Returning true marks the back key as handled after navigating; other keys return false and
     * are left to the caller.
     */
    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean = when (keyCode) {
        KeyEvent.KEYCODE_BACK -> {
            showSelectedPage()
            true
        }
        else -> false
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean = when (item.itemId) {
        android.R.id.home -> {
            (activity as ClubRootActivity).showFullScreenAd(object : ClubFullScreenListener {
                override fun onOpened() {
                    showSelectedPage()
                }

                override fun onClosed() {
                    showSelectedPage()
                }
            })
            true
        }
        else -> super.onOptionsItemSelected(item)
    }


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Without this call the fragment would not receive the home item in onOptionsItemSelected.
        setHasOptionsMenu(true)
        val actionbarView: View = (activity as AppCompatActivity).inflateCustomToolbar()
        (activity as AppCompatActivity).supportActionBar?.setCustomView(actionbarView)
        // Hides the title and layoutActionbar and shows actionbarSelection instead, so the toolbar
        // reads "Settings".
        actionbarView.findViewById<AppCompatTextView>(R.id.actionbarTitle).visibility = View.GONE
        actionbarView.findViewById<AppCompatTextView>(R.id.actionbarSelection).visibility = View.VISIBLE
        actionbarView.findViewById<LinearLayout>(R.id.layoutActionbar).visibility = View.GONE
        actionbarView.findViewById<AppCompatTextView>(R.id.actionbarSelection).text = "Settings"
        (activity as AppCompatActivity).supportActionBar?.setDisplayHomeAsUpEnabled(true)

        // Masking uiMode with UI_MODE_NIGHT_MASK keeps only the night bits. YES checks the switch
        // and maps to MODE_NIGHT_YES, while NO and an undefined value both uncheck it and map to
        // MODE_NIGHT_NO. The result is used only by the log line below.
        var currentNightMode = when (resources.configuration.uiMode and Configuration.UI_MODE_NIGHT_MASK) {
            Configuration.UI_MODE_NIGHT_NO -> {
                getView()?.findViewById<SwitchCompat>(R.id.viewSwitchDarkMode)!!.isChecked = false
                AppCompatDelegate.MODE_NIGHT_NO
            }
            Configuration.UI_MODE_NIGHT_YES -> {
                getView()?.findViewById<SwitchCompat>(R.id.viewSwitchDarkMode)!!.isChecked = true
                AppCompatDelegate.MODE_NIGHT_YES
            }
            else -> {
                getView()?.findViewById<SwitchCompat>(R.id.viewSwitchDarkMode)!!.isChecked = false
                AppCompatDelegate.MODE_NIGHT_NO
            }
        }
        Log.e("--------------- >>>>>> ","MODE= "+currentNightMode)

        // ModeClickListener and SettingsClickListener are each attached to two rows, with 0 for
        // the first row and 1 for the second.
        getView()?.findViewById<RelativeLayout>(R.id.actionActiveDarkMode)!!.setOnClickListener(ModeClickListener(this@ClubOptionClub, 0))
        getView()?.findViewById<LinearLayout>(R.id.actionFav)!!.setOnClickListener(SettingsClickListener(this@ClubOptionClub, 0))
        getView()?.findViewById<LinearLayout>(R.id.actionRecycleBin)!!.setOnClickListener(BackClickListener(this@ClubOptionClub))
        getView()?.findViewById<LinearLayout>(R.id.actionShare)!!.setOnClickListener(DeleteClickListener(this@ClubOptionClub))
        getView()?.findViewById<LinearLayout>(R.id.actionRateApp)!!.setOnClickListener(BackClickListener2(this@ClubOptionClub))
        getView()?.findViewById<LinearLayout>(R.id.actionFeedback)!!.setOnClickListener(ModeClickListener(this@ClubOptionClub, 1))
        getView()?.findViewById<LinearLayout>(R.id.actionPrivacyPolicy)!!.setOnClickListener(SettingsClickListener(this@ClubOptionClub, 1))
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Other request codes are passed to super and do nothing more here.
        if (requestCode==102){
            (activity as ClubHomeActivity).dismissProgressDialog()
        }
    }

}
