/*
 * Shows a grid of media items split into date sections, each with a header that can be checked.
 * setItems copies and sorts the list, mirrors it into clubRecentsArray, then inserts a header item
 * before each run of equal paths; getItemViewType finds those headers by comparing each path with
 * the one before. Photo selection lives in checkState, keyed by uri, and date selection in
 * checkStateFolder, keyed by path; both maps are passed in and written here. Click listeners call
 * back into this adapter, and updateFolderState followed by countSelected keeps both maps,
 * checkMode and the listener's count in step.
 */
package com.brilevia.gallery.root.adaptor

import android.net.Uri
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.brilevia.gallery.R
import com.brilevia.gallery.root.adaptor.holder.ClubPhotosVideosListHolder
import com.brilevia.gallery.root.adaptor.holder.HeaderClubHolder
import com.brilevia.gallery.root.app_media.ClubPhotosVideosData
import com.brilevia.gallery.root.app_media.clubRecentsArray
import com.brilevia.gallery.root.club_callback.ClubAdaptorClickListener
import com.brilevia.gallery.root.practicality.CropSquareTransformation
import com.brilevia.gallery.root.practicality.loadImage
import com.squareup.picasso.Picasso
import java.text.SimpleDateFormat
import java.util.Locale
import orbitGallery.AlbumClickListener
import orbitGallery.DateTitleComparator
import orbitGallery.ItemLongClickListener
import orbitGallery.ListSorter
import orbitGallery.PositionClickListener

class VideoAdapter(private val useHeight: Boolean,
                   private val width: Int, private val columnCount: Int,
                   private val startInCheckMode: Boolean,
                   val sortData: String,
                   mClubPhotosVideosList: ArrayList<ClubPhotosVideosData>,
                   private val height: Int,
                   private val thumbSize: Int,
                   val checkState: HashMap<Uri, Boolean>,
                   val checkStateFolder: HashMap<String, Boolean>,
                   val clickListener: ClubAdaptorClickListener) :
    RecyclerView.Adapter<RecyclerView.ViewHolder?>() {
    /**
     * Holds the sorted items with header items inserted; only setItems replaces it.
     */
    var items: ArrayList<ClubPhotosVideosData> = ArrayList()
        private set
    /**
     * Path of the section seen last while inserting headers; setItems resets it each time.
     */
    private var lastDate: String = ""
    /**
     * While true, headers show their check icon; countSelected sets it from the selection count.
     */
    var checkMode = false

    init {
        setItems(mClubPhotosVideosList, false)
        if (startInCheckMode)
            checkMode = true
    }

    /**
     * Counts checked items with a non-null uri. With none checked and no startInCheckMode it
     * leaves check mode and redraws; otherwise it enters check mode. The count always goes to
     * clickListener.onItemClick, even after a caught exception.
     */
    fun countSelected() {
        var count = 0
        try {
            for (photo in items)
                if (checkState.containsKey(photo.uri) && checkNotNull(checkState[photo.uri]))
                    if (photo.uri != null)
                        count += 1
        } catch (e: NullPointerException) {
            e.printStackTrace()
        } catch (e: IndexOutOfBoundsException) {
            e.printStackTrace()
        } catch (e: Exception) {
            e.printStackTrace()
        }

        if (count == 0 && !startInCheckMode) {
            checkMode = false
            notifyDataSetChanged()
        } else {
            checkMode = true
        }
        clickListener.onItemClick(count)
    }

    /**
     * The date's flag ends true only when every item with that path and a non-null uri is checked;
     * the first unchecked one clears it and ends the scan. Example: three photos of one date with
     * two checked gives false. The flag is stored under the path of the last matching item
     * reached, then countSelected refreshes the count.
     */
    fun updateFolderState(date: String) {
        var isAnyPhotoSelected = false
        var lastPhotoIndex = 0
        val photosCount = items.size

        // The date folder stays checked only while no photo of that date is unchecked
        if (photosCount > 0)
            for (index in 0..<photosCount) {
                if (date == items[index].path) {
                    lastPhotoIndex = index
                    if (checkState.containsKey(items[index].uri) && checkNotNull(checkState[items[index].uri])) {
                        isAnyPhotoSelected = true
                    } else if (items[index].uri != null) {
                        isAnyPhotoSelected = false
                        break
                    }
                }
            }
        if (isAnyPhotoSelected) {
            checkStateFolder[items[lastPhotoIndex].path] = true
            notifyDataSetChanged()
        } else {
            checkStateFolder[items[lastPhotoIndex].path] = false
            notifyDataSetChanged()
        }
        countSelected()
    }

    /**
     * Returns 0 for a header and 1 for a media cell: position 0, and any item whose path differs
     * from the one before, give 1 xor 1 = 0. This lines up with the headers that setItems inserts
     * before each path run.
     */
    override fun getItemViewType(position: Int): Int {
        return 1 xor (if (position == 0)
            1
        else
            if (items[position].path != items[position - 1].path) 1 else 0)
    }

    override fun getItemCount(): Int {
        return items.size
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (holder is ClubPhotosVideosListHolder) {
            // A missing entry is written back as false, so every bound photo uri gets an entry;
            // the uri must not be null here.
            val photoUri = items[position].uri
            if (checkState.containsKey(photoUri) && checkNotNull(checkState[items[position].uri])) {
                holder.selectionBox.isSelected = true
                checkState[items[position].uri!!] = true
                holder.selectionLayout.visibility = View.VISIBLE
            } else {
                holder.selectionBox.isSelected = false
                holder.selectionLayout.visibility = View.GONE
                checkState[items[position].uri!!] = false

            }

            // isSelected marks a video, which gets loadImage and a duration read from date as
            // milliseconds. Example: "125000" gives "02:05" and "3725000" gives "01:02:05", with
            // hours wrapping at 24. An unparsable value empties the text.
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
                    } catch (e: java.lang.Exception) {
                        holder.duration.text = ""
                    }
                }
            } else {
                // Other items are loaded by Picasso as a square thumbnail thumbSize pixels on a
                // side.
                holder.videoLayout.visibility = View.GONE
                Picasso.get()
                    .load(items[position].uri)
                    .resize(thumbSize, thumbSize)
                    .centerCrop()
                    .priority(Picasso.Priority.HIGH)
                    .transform(CropSquareTransformation())
                    .into(holder.imgRowPhotoView, null)
            }

            // Both listeners capture this adapter and the bound position.
            holder.imgRowPhotoView.setOnClickListener(AlbumClickListener(this, position, holder))
            holder.imgRowPhotoView.setOnLongClickListener(ItemLongClickListener(this, position))

        } else if (holder is HeaderClubHolder) {
            // A header shows its path as the section title. Its check icon appears only in check
            // mode and shows as checked only when checkStateFolder holds true for that path.
            holder.header.text = items[position].path
            holder.dateHeader.setOnClickListener(PositionClickListener(this, position))
            if (checkMode) {
                holder.checkImage.visibility = View.VISIBLE
                if (checkStateFolder.containsKey(items[position].path)) {
                    if (checkNotNull(checkStateFolder[items[position].path])) {
                        holder.checkImage.setImageResource(R.drawable.ic_checkox)
                    } else
                        holder.checkImage.setImageResource(R.drawable.ic_unchecked)
                } else
                    holder.checkImage.setImageResource(R.drawable.ic_unchecked)
            } else
                holder.checkImage.visibility = View.GONE
        }
    }

    fun setItems(items: ArrayList<ClubPhotosVideosData>, notifyDataChanged: Boolean) {
        // Works on a copy, so the caller's list is not reordered or given headers.
        this.items = ArrayList(items)
        lastDate = ""
        val sdf = SimpleDateFormat("dd MMMM yyyy", Locale.getDefault())
        ListSorter.sortWith(this.items, DateTitleComparator(sdf, this))
        // clubRecentsArray gets the sorted items before any headers are added.
        if (clubRecentsArray.isNotEmpty())
            clubRecentsArray.clear()
        clubRecentsArray.addAll(this.items)
        // Inserts a header item before the first item of each date
        var counter = 0
        // Inserting at counter and then advancing lands on the original item, which now matches
        // lastDate, so each path run gets one header. Example: paths A, A, B become header A, A,
        // A, header B, B. On an empty list the size check skips the body, and the loop ends after
        // one pass.
        do {
            if (this.items.size > 0) {
                if (lastDate != this.items[counter].path) {
                    lastDate = this.items[counter].path
                    val dateItem = ClubPhotosVideosData()
                    dateItem.title = "null"
                    dateItem.path = this.items[counter].path
                    dateItem.date = "null"
                    dateItem.isSelected = false
                    this.items.add(counter, dateItem)
                }
            }
            counter += 1
        } while (counter < this.items.size)
        // Recomputes the folder flag of each date that has a checked item.
        for (item in this.items)
            if (checkState.containsKey(item.uri) && checkNotNull(checkState[item.uri])) {
                updateFolderState(item.path)
            }
        if (notifyDataChanged)
            notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val myHolder: RecyclerView.ViewHolder

        // Type 0 from getItemViewType is a header row. Other types get a square cell whose side is
        // height or width divided by columnCount; for example, a width of 1080 with 4 columns
        // gives 270.
        if (viewType == 0) {
            val rowItem = LayoutInflater.from(parent.context)
                    .inflate(R.layout.row_club_date_header, parent, false)
            myHolder = HeaderClubHolder(rowItem)

        } else {
            val rowItem = LayoutInflater.from(parent.context)
                    .inflate(R.layout.row_club_photo_video, parent, false)
            myHolder = ClubPhotosVideosListHolder(rowItem)
            if (useHeight) {
                myHolder.mainLayout.layoutParams.height = this.height / columnCount
                myHolder.mainLayout.layoutParams.width = this.height / columnCount
            } else {
                myHolder.mainLayout.layoutParams.height = this.width / columnCount
                myHolder.mainLayout.layoutParams.width = this.width / columnCount
            }
        }
        return myHolder
    }
}
