/*
 * Shows a picker grid of photos and videos grouped by their path value, with a generated header
 * row before each group. Item selection lives in the passed-in checkState map keyed by title, and
 * each header's checkmark lives in checkStateFolder keyed by path; both maps are changed in place.
 * A tap on an item flips its flag, then updateFolderState recomputes that group's header and
 * updateSelectionCount redraws every row and reports the count through selectionCallback.sendAt. A
 * tap on a checkable header selects that whole group and clears every other one.
 */
package com.brilevia.gallery.root.adaptor

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.brilevia.gallery.R
import com.brilevia.gallery.root.adaptor.holder.ClubPickerItemsViewHolder
import com.brilevia.gallery.root.adaptor.holder.HeaderClubHolder
import com.brilevia.gallery.root.app_media.ClubPhotosVideosData
import com.brilevia.gallery.root.club_callback.SendUri
import com.brilevia.gallery.root.practicality.CropSquareTransformation
import com.brilevia.gallery.root.practicality.loadImage
import com.squareup.picasso.Picasso
import com.squareup.picasso.Picasso.Priority

class ClubPickerItemsViewAdapter(
    val checkState: HashMap<String, Boolean>,
    val checkStateFolder: HashMap<String, Boolean>,
    val showCheckbox: Boolean,
    list: java.util.ArrayList<ClubPhotosVideosData>,
    val thumbnailSize: Int,
    val screenWidth: Int,
    val selectionCallback: SendUri

) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Holds the input items plus the generated header entries; headers carry the title "null",
     * which the counting and header code use to tell them apart from real items.
     */
    var items = ArrayList<ClubPhotosVideosData>()
    var lastDate = ""

    init {
        items = ArrayList(list)
        // A header entry is inserted before each new date, so the size is read again on every pass
        var i = 0
        // For paths [a, a, b] the loop inserts a header at 0, passes both a items, then inserts
        // one before b, giving [H(a), a, a, H(b), b]. After an insertion, items[i] is the new
        // header and i++ moves to the item it was placed before. A header is added only when the
        // path differs from the previous one, so each path gets a single header only if the input
        // is ordered by path. An empty list runs the body once, fails the size check and stays
        // empty.
        do {
            if (items.size > 0) {
                if (lastDate != items[i].path) {
                    lastDate = items[i].path
                    val checkBoxData = ClubPhotosVideosData()
                    checkBoxData.title = "null"
                    checkBoxData.path = items[i].path
                    checkBoxData.date = "null"
                    checkBoxData.isSelected = false
                    items.add(i, checkBoxData)
                }
            }
            i++
        } while (i < items.size)
    }

    /**
     * Counts entries whose title maps to true, skipping the "null" title shared by headers, which
     * PositionClickListener also writes into checkState. Items with the same title share one flag
     * and are each counted. The redraw and the sendAt call run after the loop even if an exception
     * ended it early.
     */
    fun updateSelectionCount() {
        var itemsSelected = 0
        try {
            for (item in items) {
                if (checkState.containsKey(item.title)) {
                    if (checkNotNull(checkState[item.title])) {
                        if (item.title != "null") {
                            itemsSelected++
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



        notifyDataSetChanged()
        selectionCallback.sendAt(itemsSelected)
    }

    /**
     * A date's header is checked only if at least one of its items is selected and none are
     * unchecked. The first unchecked item ends the scan early. If no row has this path, rowIndex stays 0
     * and the flag is stored under items[0].path.
     */
    fun updateFolderState(date: String) {
        var isSelected = false

        var rowIndex = 0
        if (items.size > 0) {
            var anySelected = false
            var lastMatch = 0
            var uncheckedFound = false
            for (index in items.indices) {
                if (date == items[index].path) {
                    if (checkState.containsKey(items[index].title) && checkNotNull(checkState[items[index].title])) {
                        anySelected = true
                    } else if (items[index].title != "null") {
                        // one unchecked item leaves the whole date unchecked
                        uncheckedFound = true
                        rowIndex = index
                        break
                    }
                    lastMatch = index
                }
            }
            if (!uncheckedFound) {
                isSelected = anySelected
                rowIndex = lastMatch
            }
        }

        // Both branches store the flag under the chosen row's path and redraw;
        // updateSelectionCount then redraws again and sends the new count.
        if (isSelected) {
            checkStateFolder[items[rowIndex].path] = true
            notifyDataSetChanged()
        } else {
            checkStateFolder[items[rowIndex].path] = false
            notifyDataSetChanged()
        }



        updateSelectionCount()
    }

    override fun getItemCount(): Int {
        return items.size

    }


    /**
     * Returns 0 for a header row and 1 for an item row: position 0 or a path different from the
     * row above gives 1 xor 1 = 0, and the same path gives 0 xor 1 = 1. onCreateViewHolder
     * branches on exactly these two values.
     */
    override fun getItemViewType(position: Int): Int = run {
        (if (position == 0 || items[position].path != items[position - 1].path) 1 else 0) xor 1
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // The overlay is shown only when checkState holds true for this title; a missing key or
        // false hides it, so every bind resets a recycled holder.
        if (holder is ClubPickerItemsViewHolder) {

            // Selection Layout
            if (checkState.containsKey(items[position].title)) {
                if (checkNotNull(checkState[items[position].title])) {
                    holder.selectionLayout.visibility = View.VISIBLE
                } else {
                    holder.selectionLayout.visibility = View.GONE
                }
            } else {
                holder.selectionLayout.visibility = View.GONE
            }

            // isSelected picks the video-style row with a duration overlay. A tap's selection
            // lives in checkState, so it does not change which branch binds this row.
            if (items[position].isSelected) {
                loadImage(items[position].uri, holder.photoImage)

                holder.videoLayout.visibility = View.VISIBLE

                // For these rows the date field is read as a whole number and handed to
                // formatDuration. The values "null" and empty skip this step, and a value that
                // does not parse sets empty text.
                if (items[position].date != "null" && items[position].date != "") {
                    try {
                        holder.duration.text = formatDuration(items[position].date.toLong())
                    } catch (e: NumberFormatException) {
                        holder.duration.text = "";
                    } catch (e: NullPointerException) {
                        holder.duration.text = "";
                    } catch (e: Exception) {
                        holder.duration.text = "";
                    }
                }

            } else {
                holder.videoLayout.visibility = View.GONE

                // Non-video rows load through Picasso, resized to thumbnailSize on both sides,
                // center-cropped and passed through CropSquareTransformation at high priority.
                val creator = Picasso.get().load(items[position].uri)
                creator.resize(thumbnailSize, thumbnailSize)
                creator.centerCrop()
                creator.priority(Priority.HIGH)
                creator.transform(CropSquareTransformation())
                creator.into(holder.photoImage, null)
            }



            // The listener keeps the bind-time position and this holder, so a tap can switch the
            // overlay at once without waiting for a rebind.
            holder.photoImage.setOnClickListener(AlbumClickListener(position, holder))
        } else if (holder is HeaderClubHolder) {
            // With showCheckbox the header becomes clickable and shows a checkmark, and a path
            // missing from checkStateFolder shows the unchecked icon. Without it the header is a
            // plain label.
            if (showCheckbox) {
                holder.dateHeader.setOnClickListener(PositionClickListener(position))
                holder.checkImage.visibility = View.VISIBLE
                if (checkStateFolder.containsKey(items[position].path)) {
                    if (checkNotNull(checkStateFolder[items[position].path])) {
                        holder.checkImage.setImageResource(R.drawable.ic_checkox)
                    } else {
                        holder.checkImage.setImageResource(R.drawable.ic_unchecked)
                    }
                } else {
                    holder.checkImage.setImageResource(R.drawable.ic_unchecked)
                }
            } else {
                holder.checkImage.visibility = View.GONE
            }

            holder.header.text = items[position].path
        }
    }


    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {

        return if (viewType == 0) {
            val view =
                LayoutInflater.from(parent.context)
                    .inflate(R.layout.row_club_date_header, parent, false)
            HeaderClubHolder(view)
        } else {
            val view =
                LayoutInflater.from(parent.context)
                    .inflate(R.layout.row_club_photo_video, parent, false)
            val pickerViewHolder = ClubPickerItemsViewHolder(view)
            // Item cells are square at a third of screenWidth; for example, 1080 gives 360 by 360.
            // Header rows keep their inflated size.
            pickerViewHolder.mainLayout.layoutParams.height = screenWidth / 3
            pickerViewHolder.mainLayout.layoutParams.width = screenWidth / 3
            pickerViewHolder
        }
    }


    inner class PositionClickListener(private val position: Int) : View.OnClickListener {

        /**
         * Toggles this header's flag, treating a missing entry as false. Checking selects every
         * item in the group and unchecks every other item and group, so with groups a and b,
         * checking b clears all of a. Unchecking clears every flag in both maps. The loops also
         * visit header entries, which is how checkState gains the "null" key.
         */
        override fun onClick(view: View?) {
            // A date with no entry in checkStateFolder counts as unchecked.
            checkStateFolder[items[position].path] = checkStateFolder[items[position].path] != true

            // The !! reads the flag written just above.
            if (checkStateFolder[items[position].path]!!) {
                for (item in items) {
                    checkState[item.title] = item.path == items[position].path
                    if (item.path != items[position].path) checkStateFolder[item.path] = false
                }

            } else {
                for (item in items) {
                    checkState[item.title] = false
                    checkStateFolder[item.path] = false
                }
            }

            updateSelectionCount()
        }

    }


    inner class AlbumClickListener(
        private val position: Int,
        private val holder: ClubPickerItemsViewHolder
    ) : View.OnClickListener {

        /**
         * Flips this title's flag, or sets it to true when absent, and updates the overlay
         * directly. updateFolderState then recomputes the group's header and, through
         * updateSelectionCount, redraws and reports the count. The item's uri, when present, goes
         * to selectionCallback.sendUri on every tap, whether it checked or unchecked the item.
         */
        override fun onClick(view: View?) {
            try {
                if (checkState.containsKey(items[position].title)) {
                    if (checkState[items[position].title]!!) {
                        checkState[items[position].title] = false
                        holder.selectionLayout.visibility = View.GONE
                    } else {
                        checkState[items[position].title] = true
                        holder.selectionLayout.visibility = View.VISIBLE
                    }
                } else {
                    checkState.put(items[position].title, true)
                    holder.selectionLayout.visibility = View.VISIBLE
                }


                updateFolderState(items[position].path)
                items[position].uri?.let { selectionCallback.sendUri(it) }

            } catch (e: NullPointerException) {
                e.printStackTrace()
            } catch (e: ArrayIndexOutOfBoundsException) {
                e.printStackTrace()
            } catch (e: Exception) {
                e.printStackTrace()
            }

        }
    }

}
