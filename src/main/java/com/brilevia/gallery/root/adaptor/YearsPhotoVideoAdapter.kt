/*
 * Builds a year grid. The constructor groups the media list into one folder per year parsed from
 * each item's path, sorts the folders and inserts a header folder before each year.
 * getItemViewType marks a header wherever folderPath changes from the previous folder.
 * onBindViewHolder shows either the year title or the folder's first item as a thumbnail, and a
 * click on a folder sends its position through PositionClickListener.
 */
package com.brilevia.gallery.root.adaptor

import android.text.format.DateFormat
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.brilevia.gallery.R
import com.brilevia.gallery.root.adaptor.holder.HeaderClubHolder
import com.brilevia.gallery.root.adaptor.holder.MonthsPhotoVideoHolder
import com.brilevia.gallery.root.app_media.ClubPhotosVideosData
import com.brilevia.gallery.root.app_media.FolderAlbumsClubData
import com.brilevia.gallery.root.club_callback.ClubAdaptorClickListener
import com.brilevia.gallery.root.practicality.CropSquareTransformation
import com.brilevia.gallery.root.practicality.loadImage
import com.squareup.picasso.Picasso
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import orbitGallery.DateTitleComparator
import orbitGallery.ListSorter
import orbitGallery.PositionClickListener

class YearsPhotoVideoAdapter(useHeight: Boolean,
                             private val thumbSize: Int,
                             width: Int,
                             height: Int,
                             sortData: String,
                             mClubPhotosVideosList: ArrayList<ClubPhotosVideosData>,
                             val clickListener: ClubAdaptorClickListener) :
        RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    val sortOrder: String
    var folders: ArrayList<FolderAlbumsClubData> = ArrayList()
    private var lastYear: String = ""

    init {
        sortOrder = sortData
        val sdf = SimpleDateFormat("dd MMMM yyyy", Locale.getDefault())
        // An empty list yields no folders, because each loop checks its bound before reading.
        // Each path must parse as "dd MMMM yyyy" in the default locale, or parse throws.
        var photosArrayIndex = 0
        var isFolderExist = false
        var foldersIndex = 0
        // Groups the photos into one folder per year
        while (photosArrayIndex != mClubPhotosVideosList.size) {
            val foldersCount = folders.size
            if (foldersCount > 0) {
                // isFolderExist starts false and stays false for the first item, when no folders
                // exist yet.
                isFolderExist = false
                var searchIndex = 0
                do {
                    if (DateFormat.format("yyyy", sdf.parse(mClubPhotosVideosList[photosArrayIndex].path)).toString() == folders[searchIndex].folderPath) {
                        foldersIndex = searchIndex
                        isFolderExist = true
                        break
                    }
                    searchIndex += 1
                } while (searchIndex != foldersCount)
            }
            if (isFolderExist) {
                // The folder's list is copied, extended with a copy of the item and assigned back.
                val items = ArrayList(folders[foldersIndex].items)
                val photoItem = ClubPhotosVideosData()
                photoItem.path = mClubPhotosVideosList[photosArrayIndex].path
                photoItem.title = mClubPhotosVideosList[photosArrayIndex].title
                photoItem.date = mClubPhotosVideosList[photosArrayIndex].date
                photoItem.isSelected = mClubPhotosVideosList[photosArrayIndex].isSelected
                photoItem.uri = mClubPhotosVideosList[photosArrayIndex].uri
                items.add(photoItem)
                folders[foldersIndex].items = items
            } else {
                val dateParsed: Date = sdf.parse(mClubPhotosVideosList[photosArrayIndex].path)
                val yearItem = FolderAlbumsClubData()
                yearItem.folderPath = DateFormat.format("yyyy", dateParsed).toString()
                // A new folder takes its name (day and short month) and its isHidden flag from the
                // first item of its year.
                yearItem.folderName = "${DateFormat.format("dd", dateParsed)} ${DateFormat.format("MMM", dateParsed)}"
                yearItem.isHidden = mClubPhotosVideosList[photosArrayIndex].isSelected
                val photoItem = ClubPhotosVideosData()
                photoItem.path = mClubPhotosVideosList[photosArrayIndex].path
                photoItem.title = mClubPhotosVideosList[photosArrayIndex].title
                photoItem.date = mClubPhotosVideosList[photosArrayIndex].date
                photoItem.isSelected = mClubPhotosVideosList[photosArrayIndex].isSelected
                photoItem.uri = mClubPhotosVideosList[photosArrayIndex].uri
                yearItem.items.add(photoItem)
                folders.add(yearItem)
            }
            photosArrayIndex += 1
        }
        val format = SimpleDateFormat("yyyy", Locale.getDefault())
        // Folders are sorted by their year text through the "yyyy" format.
        ListSorter.sortWith(folders, DateTitleComparator(format, this))
        // Inserts a header item before the first folder of each year
        foldersIndex = 0
        while (foldersIndex != folders.size) {
            if (folders.size > 0) {
                if (lastYear != folders[foldersIndex].folderPath) {
                    lastYear = folders[foldersIndex].folderPath
                    val yearItem = FolderAlbumsClubData()
                    yearItem.folderPath = lastYear
                    yearItem.folderName = ""
                    yearItem.isHidden = false
                    folders.add(foldersIndex, yearItem)
                }
            }
            foldersIndex += 1
        }

    }

    override fun getItemViewType(position: Int): Int {
        // 0 marks a header, at position 0 or where folderPath differs from the previous folder;
        // every other position gives 1.
        return 1 xor (if (position == 0) 1 else if (folders[position].folderPath != folders[position - 1].folderPath) 1 else 0)
    }

    override fun getItemCount(): Int {
        return folders.size
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (holder is MonthsPhotoVideoHolder) {
            holder.monthTitle.text = ""
            // isHidden, copied from the first item's isSelected, picks loadImage; otherwise
            // Picasso loads a square thumbnail a quarter of thumbSize on a side. Folder rows
            // always hold at least one item, so items[0] exists.
            if (folders[position].isHidden)
                loadImage(folders[position].items[0].uri, holder.rowMonthView)
            else
                Picasso.get()
                        .load(folders[position].items[0].uri)
                        .resize(thumbSize / 4, thumbSize / 4)
                        .centerCrop()
                        .priority(Picasso.Priority.HIGH)
                        .transform(CropSquareTransformation())
                        .into(holder.rowMonthView, null)

            holder.mainLayout.setOnClickListener(PositionClickListener(this, position))

        } else if (holder is HeaderClubHolder)
            holder.header.text = folders[position].folderPath
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int):
            RecyclerView.ViewHolder {
        // Type 0 inflates the date header layout, and any other type inflates the month cell
        // layout.
        when (viewType) {
            0 -> {
                val view: View = LayoutInflater.from(parent.context)
                        .inflate(R.layout.row_club_date_header, parent, false)
                return HeaderClubHolder(view)
            }
            else -> {
                val view: View = LayoutInflater.from(parent.context)
                        .inflate(R.layout.row_club_photo_video_month, parent, false)
                return MonthsPhotoVideoHolder(view)
            }
        }
    }
}
