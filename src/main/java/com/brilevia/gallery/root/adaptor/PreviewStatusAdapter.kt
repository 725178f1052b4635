/*
 * Pages through status media by creating one preview fragment per StatusModel and passing its
 * path, video flag, duration and date as arguments, with isFav set to false.
 */
package com.brilevia.gallery.root.adaptor

import android.os.Bundle
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentStatePagerAdapter
import com.brilevia.gallery.activity.fragment.PhotoVideoPreviewClubFragment
import com.brilevia.gallery.root.app_media.StatusModel

class PreviewStatusAdapter(
	fragmentManager: FragmentManager, behavior: Int,
	clubPhotosVideosData: ArrayList<StatusModel>
) : FragmentStatePagerAdapter(fragmentManager, behavior) {
	/**
	 * Holds the caller's list object itself, not a copy.
	 */
	private val items: ArrayList<StatusModel> =
		clubPhotosVideosData
	/**
	 * Tracks fragments by position: entries are added in getItem and removed in destroyItem.
	 */
	private val fragmentsByPosition: HashMap<Int, PhotoVideoPreviewClubFragment?> =
		HashMap<Int, PhotoVideoPreviewClubFragment?>()
	override fun getItem(position: Int): Fragment {
		val bundle = Bundle()
		bundle.putString("path", items[position].path)
		bundle.putBoolean("isVideo", items[position].isVideo)
		bundle.putString("duration", items[position].duration)
		bundle.putString("date", items[position].date)
		bundle.putBoolean("isFav", false)
		val fragment = PhotoVideoPreviewClubFragment()
		fragment.setArguments(bundle)
		fragmentsByPosition.put(position, fragment)
		return fragment
	}

	override fun destroyItem(container: ViewGroup, position: Int, objectData: Any) {
		super.destroyItem(container, position, objectData)
		fragmentsByPosition.remove(position)
	}

	/**
	 * Returning POSITION_NONE makes the pager drop and recreate every page on
	 * notifyDataSetChanged.
	 */
	override fun getItemPosition(objectData: Any): Int {
		return POSITION_NONE
	}

	override fun getCount(): Int {
		return items.size
	}


}
