/*
 * Pages through recycle bin entries, creating one `PhotoVideoPreviewClubFragment` per position
 * with its arguments in a `Bundle`. `fragmentsByPosition` holds the fragments that currently
 * exist: `getItem` adds each new one and `destroyItem` removes it, so callers can reach a live
 * page by position.
 */
package com.brilevia.gallery.root.adaptor

import android.os.Bundle
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentStatePagerAdapter
import com.brilevia.gallery.activity.fragment.PhotoVideoPreviewClubFragment
import com.brilevia.gallery.root.database.schema.SchemaRecycleBin

class ClubPhotoVideoPreviewTrashRecycleBinPagerAdapter(
    fragmentManager: FragmentManager,
    behavior: Int,
    val recycleBinItems: ArrayList<SchemaRecycleBin>
) : FragmentStatePagerAdapter(fragmentManager, behavior) {
    val fragmentsByPosition = HashMap<Int, PhotoVideoPreviewClubFragment>()

    override fun getCount(): Int = recycleBinItems.size

    override fun getItem(position: Int): Fragment {
        val bundle = Bundle().apply {
            // The keys are filled from differently named fields: `binKey` goes to "path",
            // `isSelected` to "isVideo", `mimeType` to "duration" and `name` to "date"; "isFav" is
            // always false.
            putString("path", recycleBinItems[position].binKey)
            putBoolean("isVideo", recycleBinItems[position].isSelected)
            putString("duration", recycleBinItems[position].mimeType)
            putString("date", recycleBinItems[position].name)
            putBoolean("isFav", false)

        }

        PhotoVideoPreviewClubFragment().apply {
            arguments = bundle
            fragmentsByPosition[position] = this
            return this
        }
    }

    /**
     * `POSITION_NONE` makes the pager drop every page on `notifyDataSetChanged` and rebuild them
     * through `getItem`.
     */
    override fun getItemPosition(objectData: Any): Int = POSITION_NONE


    override fun destroyItem(container: ViewGroup, position: Int, objectData: Any) {
        super.destroyItem(container, position, objectData)
        // Removes the entry after the superclass destroys the fragment, so the map holds no
        // destroyed pages.
        fragmentsByPosition.remove(position)
    }
}
