/*
 * Shows the authorization screen: the fragment inflates fragment_authorization, installs the
 * host's inflateCustomToolbar view as the action bar's custom view, and gives the actionPermission
 * button a ShareClickListener built with this fragment. As a ClubKeyBack it handles only the back
 * key, which it hands to ClubHomeActivity.showInterstitialOrExit, and returns false for every
 * other key.
 */
package com.brilevia.gallery.activity.fragment

import android.os.Bundle
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.AppCompatButton
import androidx.fragment.app.Fragment
import com.brilevia.gallery.R
import com.brilevia.gallery.activity.ClubHomeActivity
import com.brilevia.gallery.root.club_callback.ClubKeyBack
import orbitGallery.ShareClickListener

class ClubAuthorizationAllow : Fragment(),ClubKeyBack {

    /**
     * Assigned in onViewCreated; because it is lateinit, reading it before then throws.
     */
    lateinit var actionbarView: View

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? = inflater.inflate(R.layout.fragment_authorization, container, false)

    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean = when (keyCode) {
        KeyEvent.KEYCODE_BACK -> {
            (activity as ClubHomeActivity).showInterstitialOrExit()
            true
        }
        else -> false
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        actionbarView = (activity as AppCompatActivity).inflateCustomToolbar()
        (activity as AppCompatActivity).supportActionBar?.setCustomView(actionbarView)
        getView()?.findViewById<AppCompatButton>(R.id.actionPermission)!!.setOnClickListener(ShareClickListener(this@ClubAuthorizationAllow))
    }

}
