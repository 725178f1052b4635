/*
 * Shows a sorted list of photos and videos in a RecyclerView grid, optionally split by date
 * headers, and tracks which items and date groups are checked. setData copies and sorts the
 * incoming list, mirrors it into the shared favorites list, inserts placeholder header rows and
 * recomputes header check states. Item selection is kept in the checkState map keyed by uri, and
 * header state in checkStateFolder keyed by the date string in path. updateHeaderState and
 * countSelected read these maps and report the selected count through clickListener.
 */
package com.brilevia.gallery.root.adaptor

import android.annotation.SuppressLint
import android.net.Uri
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.brilevia.gallery.R
import com.brilevia.gallery.recyclerviewfastscroll.SectionTitleProvider
import com.brilevia.gallery.root.adaptor.holder.ClubPhotosVideosListHolder
import com.brilevia.gallery.root.adaptor.holder.HeaderClubHolder
import com.brilevia.gallery.root.app_media.ClubPhotosVideosData
import com.brilevia.gallery.root.app_media.favorites
import com.brilevia.gallery.root.club_callback.ClubAdaptorClickListener
import com.brilevia.gallery.root.practicality.loadImage
import java.text.SimpleDateFormat
import java.util.Locale
import orbitGallery.AlbumClickListener
import orbitGallery.DateTitleComparator
import orbitGallery.ItemLongClickListener
import orbitGallery.PositionClickListener

class PhotosVideosClubAdapter(
	private val screenWidth: Int,
	private val useFixedWidth: Boolean,
	private val spanCount: Int,
	private val isFolder:Boolean,
	val sortData: String,
	mClubPhotosVideosList: ArrayList<ClubPhotosVideosData>,
	private val fixedWidth: Int, themeIndex:Int,
	val checkState: HashMap<Uri, Boolean>,
	val checkStateFolder: HashMap<String, Boolean>,
	val clickListener: ClubAdaptorClickListener) :
	RecyclerView.Adapter<RecyclerView.ViewHolder>(), SectionTitleProvider {
	/**
	 * The fast-scroll title is the row's path, which is the date string that a header shares with
	 * its items.
	 */
	override fun getSectionTitle(position: Int): String {
		return items[position].path
	}


	var items: ArrayList<ClubPhotosVideosData> = ArrayList()
	private var lastHeaderDate = ""
	/**
	 * When true, no header rows are inserted and every position uses the cell view type.
	 */
	private var skipHeaders = true
	var showCheckboxes = false

	init {
		setData(mClubPhotosVideosList, false, false)
		if (isFolder) {
			showCheckboxes = true
		}
	}

	/**
	 * Counts checked rows while skipping header rows, which carry the title "null". With none
	 * checked outside folder mode, the checkboxes are hidden; otherwise they are shown. The count
	 * is reported to clickListener in both cases.
	 */
	fun countSelected() {
		var count = 0

		try {
			for (item in items) {
				if (checkState.containsKey(item.uri)) {
					if (checkNotNull(checkState[item.uri])) {
						if (item.title != "null") {
							count++
						}
					}
				}
			}
		} catch (e: NullPointerException) {
			e.printStackTrace()
		} catch (e: IndexOutOfBoundsException) {
			e.printStackTrace()
		} catch (e: Exception) {
			e.printStackTrace()
		}

		if (count == 0 && !isFolder) {
			showCheckboxes = false
			notifyDataSetChanged()
		} else {
			showCheckboxes = true
		}

		clickListener.onItemClick(count)

	}


	fun updateHeaderState(date: String) {
		var isAnyChildSelected = false
		var position = 0
		val size = items.size
		// Walks every row with this date. A checked item sets the flag, and the first unchecked
		// item with a uri clears it and ends the scan. Header rows have a null uri and are not
		// keys in checkState, so they fall through both branches.
		if (size > 0) {
			var index = 0
			var pos = index
			do {
				if (date == items[index].path) {
					if (checkState.containsKey(items[index].uri)
						&& checkNotNull(checkState[items[index].uri])
					) {
						isAnyChildSelected = true
					} else if(items[index].uri!=null){
						// one unselected item leaves the header unchecked
						isAnyChildSelected = false
						pos = index
						break
					}
					pos = index
				}
				index++
			} while (index < size)
			// position ends on the last matching row scanned, whose path equals date. With no
			// match it stays 0, and the state is written under the first row's path.
			position = pos
		}

		if (isAnyChildSelected) {
			checkStateFolder.put(items[position].path, true)
			notifyDataSetChanged()
		} else {
			checkStateFolder.put(items[position].path, false)
			notifyDataSetChanged()
		}

		// Each call ends with a countSelected pass, so the current count is pushed to
		// clickListener.
		countSelected()
	}
	@SuppressLint("NotifyDataSetChanged")
	fun setData(
		list: ArrayList<ClubPhotosVideosData>,
		shouldNotify: Boolean,
		shouldSkipHeaders: Boolean
	) {
		skipHeaders = shouldSkipHeaders
		items = ArrayList(list)
		lastHeaderDate = ""

		val simpleDateFormat = SimpleDateFormat("dd MMMM yyyy", Locale.getDefault())

		val comparator = DateTitleComparator(simpleDateFormat, this)
		// Sorting runs on the copy before headers exist, so the caller's list keeps its order and
		// the comparator sees only real items.
		items.sortWith(comparator)

		if (favorites.size > 0) {
			favorites.clear()
		}

		// The shared favorites list is replaced with the sorted items. It is filled before header
		// insertion, so it holds no header rows.
		favorites.addAll(items)

		if (!skipHeaders) {
			// insert a header row before the first item of each date
			var position = 0
			// Inserting at position shifts the current item to position + 1, and position then
			// moves onto it. Its path now equals lastHeaderDate, so no second header is added.
			// Placeholders carry "null" as title and date and a null uri, which countSelected and
			// onBindViewHolder rely on.
			do {
				try {
					if (items.size > 0 && lastHeaderDate != items[position].path) {
						lastHeaderDate = items[position].path


						val photo = ClubPhotosVideosData()
						photo.title = "null"
						photo.path = items[position].path
						photo.date = "null"
						photo.isSelected = false
						photo.uri = null
						items.add(position, photo)

					}
					position++
				} catch (e: Exception) {
					e.printStackTrace()
				}
			} while (position < items.size)
		}

		// Recomputes the header state for every date with a checked item. Each call notifies the
		// adapter and reports a count, and this also happens during construction.
		for (photoVideoData in items) {
			if (checkState!!.containsKey(photoVideoData.uri)) {
				if (checkNotNull(checkState[photoVideoData.uri])) {
					updateHeaderState(photoVideoData.path)
				}
			}
		}

		if (shouldNotify)
			notifyDataSetChanged()
	}

	override fun getItemCount(): Int {
		return items.size
	}

	override fun getItemViewType(position: Int): Int {
		val isLastHeader = (position == 0
				|| items[position].path != items[position - 1].path)
		return if (isLastHeader && !skipHeaders) 0 else 1
	}


	override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
		if (holder is ClubPhotosVideosListHolder) {

			if (checkState.containsKey(items[position].uri)
				&& checkNotNull(checkState[items[position].uri])
			) {
				holder.selectionBox.isSelected = true

				// Writing the state back gives every bound item that has a uri an explicit entry.
				// For rows with a null uri, the !! throw is caught.
				try {
					checkState.put(items[position].uri!!, true)
				} catch (e: Exception) {
					// no uri to store
				}

				holder.selectionLayout.visibility = View.VISIBLE
			} else {
				holder.selectionBox.isSelected = false
				holder.selectionLayout.visibility = View.GONE

				try {
					checkState.put(items[position].uri!!, false)
				} catch (e: Exception) {
					// no uri to store
				}
			}




			// isSelected marks a video here: the video badge is shown and date holds a duration
			// number. A value that does not parse as Long leaves the duration blank.
			if (items[position].isSelected) {

				loadImage(items[position].uri, holder.imgRowPhotoView)

				holder.videoLayout.visibility = View.VISIBLE
				if (items[position].date != "null" && items[position].date != "") {
					try {
						holder.duration.text = formatDuration(items[position].date.toLong())
					} catch (e: NumberFormatException) {
						holder.duration.text = ""
					} catch (e: NullPointerException) {
						holder.duration.text = ""
					} catch (e: Exception) {
						holder.duration.text = ""
					}
				}
			} else {

				loadImage(items[position].uri, holder.imgRowPhotoView)

				holder.videoLayout.visibility = View.GONE
			}

			holder.imgRowPhotoView.setOnClickListener(AlbumClickListener(this, position, holder))
			holder.imgRowPhotoView.setOnLongClickListener(ItemLongClickListener(this, position))


		} else if (holder is HeaderClubHolder) {

			holder.header.text = items[position].path
			holder.dateHeader.setOnClickListener(PositionClickListener(this, position))

			// The header checkbox is shown only in checkbox mode and reflects the state that
			// updateHeaderState stored under this date.
			if (showCheckboxes) {
				holder.checkImage.setVisibility(View.VISIBLE)

				if (checkStateFolder!!.containsKey(items[position].path)
					&& checkNotNull(checkStateFolder[items[position].path])
				) {
					holder.checkImage.setImageResource(R.drawable.ic_checkox)
				} else {
					holder.checkImage.setImageResource(R.drawable.ic_unchecked)
				}
			} else {
				holder.checkImage.setVisibility(View.GONE)
			}
		}
	}


	override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
		val view: View
		val holder: RecyclerView.ViewHolder
		if (viewType == 0) {
			view = LayoutInflater.from(parent.context).inflate(
				R.layout.row_club_date_header,
				parent, false
			)
			holder = HeaderClubHolder(view)
		} else {
			view = LayoutInflater.from(parent.context)
				.inflate(R.layout.row_club_photo_video, parent, false)
			holder = ClubPhotosVideosListHolder(view)
			// Cells are square, with each side equal to the width divided by spanCount; a width of
			// 1080 with 3 spans gives 360 pixels.
			if (useFixedWidth) {
				holder.mainLayout.getLayoutParams().height = fixedWidth / spanCount
				holder.mainLayout.getLayoutParams().width = fixedWidth / spanCount

			} else {
				holder.mainLayout.getLayoutParams().height = screenWidth / spanCount
				holder.mainLayout.getLayoutParams().width = screenWidth / spanCount
			}

		}
		return holder
	}


}
