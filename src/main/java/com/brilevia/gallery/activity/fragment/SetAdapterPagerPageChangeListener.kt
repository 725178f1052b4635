/*
 * Keeps the photo viewer's surrounding controls in step with the pager. On each page selection it
 * reads the pager's current item from favorites, toggles the edit button, colours the favourite
 * icon from a Realm lookup, and scrolls the thumbnail RecyclerView to the matching entry in the
 * fragment's adapter.
 */
package com.brilevia.gallery.activity.fragment

import android.graphics.Color
import android.view.View
import androidx.appcompat.widget.AppCompatImageView
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.ViewPager
import com.brilevia.gallery.R
import com.brilevia.gallery.activity.ClubHomeActivity
import com.brilevia.gallery.root.app_media.favorites
import com.brilevia.gallery.root.database.db_api.getFavorite
import com.brilevia.gallery.root.vision.ClubViewPager

class SetAdapterPagerPageChangeListener(val fragment: AllPhotoVideoClubClub) :
    ViewPager.OnPageChangeListener {
    override fun onPageScrolled(
        position: Int,
        positionOffset: Float,
        positionOffsetPixels: Int
    ) {
    }

    override fun onPageSelected(position: Int) {
        val vpPhotoView =
            fragment.requireView().findViewById<ClubViewPager>(R.id.vpPhotoView)


        // A selected item hides actionEdit; any other item shows it.
        if (favorites[vpPhotoView.currentItem].isSelected) {
            fragment.requireView().findViewById<AppCompatImageView>(R.id.actionEdit).visibility =
                View.GONE
        } else {
            fragment.requireView().findViewById<AppCompatImageView>(R.id.actionEdit).visibility =
                View.VISIBLE
        }


        // The value from getFavorite is compared with the current URI string: an equal result
        // paints the icon red, anything else white.
        val realm = (fragment.activity as ClubHomeActivity).getRealm()
        val select =
            getFavorite(realm, favorites[vpPhotoView.currentItem].uri.toString())

        if (select == favorites[vpPhotoView.currentItem].uri.toString())
            fragment.requireView().findViewById<AppCompatImageView>(R.id.imageFavIcon)
                .setColorFilter(Color.parseColor("#ff0000"))
        else
            fragment.requireView().findViewById<AppCompatImageView>(R.id.imageFavIcon)
                .setColorFilter(Color.parseColor("#FFFFFF"))

        // Scroll the thumbnail list to the item shown in the pager
        for (i in 0 until fragment.adapter?.items!!.size) {
            // URIs match by equals, and only the first match is used: a match at index 3 calls
            // scrollToPosition(3) and stops. An empty list scrolls nothing, and a null adapter
            // makes the !! above throw.
            if (favorites[vpPhotoView.currentItem].uri == fragment.adapter?.items!![i].uri) {
                fragment.requireView().findViewById<RecyclerView>(R.id.rcvPhotosResult)
                    .scrollToPosition(i)
                break
            }
        }
    }

    override fun onPageScrollStateChanged(state: Int) {

    }

}
