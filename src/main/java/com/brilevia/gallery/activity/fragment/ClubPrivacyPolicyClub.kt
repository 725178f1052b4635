/*
 * Shows the privacy policy as HTML in a WebView and sets up the shared action bar for this screen.
 * The HTML comes from an app setting read through the host activity's Realm. The hardware back key
 * and the toolbar home button both lead to Stance.CLUB_OPTIONS. The home button first asks the
 * host to show a full-screen ad. The code casts the host to ClubHomeActivity, ClubRootActivity and
 * AppCompatActivity, so it must be attached to an activity that is all three.
 */
package com.brilevia.gallery.activity.fragment

import android.os.Bundle
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import android.widget.RelativeLayout
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.AppCompatTextView
import androidx.fragment.app.Fragment
import com.brilevia.gallery.R
import com.brilevia.gallery.activity.ClubHomeActivity
import com.brilevia.gallery.activity.ClubRootActivity
import com.brilevia.gallery.root.club_callback.ClubKeyBack
import com.brilevia.gallery.root.commercial.ClubFullScreenListener
import com.brilevia.gallery.root.database.db_api.getAppSetting
import com.brilevia.gallery.root.practicality.Stance
import orbitGallery.StanceNavigator

public class ClubPrivacyPolicyClub : Fragment(), ClubKeyBack {

    /**
     * Set in onViewCreated; reading it earlier throws because it is lateinit.
     */
    lateinit var actionbarView: View

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.fragment_club_privacy_policy, container, false)
    }

    /**
     * Only the back key is consumed (returns true); any other key returns false.
     */
    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        var result = false
        if (keyCode == KeyEvent.KEYCODE_BACK){
            StanceNavigator.navigate(activity as ClubHomeActivity, Stance.CLUB_OPTIONS)
            result = true
        }
        return result
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        var result = false
        when (item.itemId) {
            android.R.id.home -> {
                (activity as ClubRootActivity).showFullScreenAd(object : ClubFullScreenListener {
                    override fun onOpened() {
                        StanceNavigator.navigate(activity as ClubHomeActivity, Stance.CLUB_OPTIONS)
                    }
                    override fun onClosed() {
                        StanceNavigator.navigate(activity as ClubHomeActivity, Stance.CLUB_OPTIONS)
                    }
                })
                result = true
            }
            else -> result = super.onOptionsItemSelected(item)
        }

        return result
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Without this call the home item would not reach onOptionsItemSelected.
        setHasOptionsMenu(true)

        actionbarView = (activity as AppCompatActivity).inflateCustomToolbar()


        (activity as AppCompatActivity).supportActionBar?.setCustomView(actionbarView)
        // Sort, bin and plain title are hidden; the selection text view shows the screen title
        // instead.
        actionbarView.findViewById<RelativeLayout>(R.id.layoutSort).visibility = View.GONE
        actionbarView.findViewById<RelativeLayout>(R.id.layoutActionbarBin).visibility = View.GONE
        actionbarView.findViewById<AppCompatTextView>(R.id.actionbarTitle).visibility = View.GONE
        actionbarView.findViewById<AppCompatTextView>(R.id.actionbarSelection).visibility = View.VISIBLE
        actionbarView.findViewById<AppCompatTextView>(R.id.actionbarSelection).text = activity?.resources?.getString(R.string.title_privacy_policy)
        (activity as AppCompatActivity).supportActionBar?.setDisplayShowCustomEnabled(true)

        // getView() is set by now, so the WebView lookup is not null here.
        val webSettings = (getView()?.findViewById<View>(R.id.webView) as WebView).getSettings()
        webSettings.setDefaultTextEncodingName("utf-8")
        (getView()?.findViewById<View>(R.id.webView) as WebView).loadData(
            getAppSetting((activity as ClubHomeActivity).getRealm(), 8), "text/html", "UTF-8"
        )
    }

}
