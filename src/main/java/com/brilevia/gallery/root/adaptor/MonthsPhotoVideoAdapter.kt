/*
 * Groups media items by calendar month and shows them as a grid of month tiles under month headers
 * in a RecyclerView. The constructor does all the work once: it parses each item's path as a "dd
 * MMMM yyyy" date, puts copies of the items into one FolderAlbumsClubData per month, sorts those
 * folders with DateTitleComparator, then inserts a header entry before each folder. The resulting
 * albums list is the only data the other methods read. Headers and tiles are told apart by
 * comparing each entry's folderPath with the entry before it.
 */
package com.brilevia.gallery.root.adaptor

import android.text.format.DateFormat
import android.view.LayoutInflater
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
import java.util.Locale
import orbitGallery.DateTitleComparator
import orbitGallery.PositionClickListener

class MonthsPhotoVideoAdapter(
    isAlbum: Boolean, private val columnCount: Int,
    width: Int, height: Int,
    val sortData: String,
    mClubPhotosVideosList: ArrayList<ClubPhotosVideosData>,
    val clickListener: ClubAdaptorClickListener
) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    /**
     * Flat list of header entries and month folders in display order. After construction, each
     * header sits directly before the one folder that shares its folderPath.
     */
    lateinit var albums: ArrayList<FolderAlbumsClubData>
    /**
     * Remembers the folderPath of the last header inserted during construction, so consecutive
     * entries of the same month get only one header.
     */
    private var lastHeaderDate: String = ""

    init {
        val simpleDateFormat = SimpleDateFormat("dd MMMM yyyy", Locale.getDefault())
        var duplicateFolderFoundAt = 0
        var isDuplicate: Boolean
        // An empty list yields no folders, because each loop checks its bound before reading.
        var index = 0

        albums = ArrayList()
        lastHeaderDate = ""
        // group the items into one folder per month
        while (index != mClubPhotosVideosList.size) {
            isDuplicate = false
            if (albums.size > 0) {
                var folderIndex = 0
                // Linear scan of the existing folders for one whose folderPath equals this item's
                // month-and-year label. It stops at the first match or after the last folder.
                while (true) {
                    val nextIndex = folderIndex + 1
                    // The path field is parsed with the day, full month name and year pattern, so
                    // every item's path must be in that form for parse to succeed.
                    val date = simpleDateFormat.parse(mClubPhotosVideosList[index].path)
                    val x =
                        DateFormat.format("MMMM", date).toString() + " " + DateFormat.format("yyyy", date)
                    if (x == albums[folderIndex].folderPath) {
                        duplicateFolderFoundAt = folderIndex
                        isDuplicate = true
                        break
                    }
                    if (nextIndex >= albums.size) {
                        isDuplicate = false
                        break
                    }
                    folderIndex = nextIndex
                }
            }

            if (isDuplicate) {
                // Builds a new list from the folder's items plus a copy of this item and assigns
                // it back, instead of adding to the folder's current list.
                val items: ArrayList<ClubPhotosVideosData> =
                    ArrayList(albums[duplicateFolderFoundAt].items)
                val photo = ClubPhotosVideosData()
                photo.path = mClubPhotosVideosList[index].path
                photo.title = mClubPhotosVideosList[index].title
                photo.date = mClubPhotosVideosList[index].date
                photo.isSelected = mClubPhotosVideosList[index].isSelected
                photo.uri = mClubPhotosVideosList[index].uri
                items.add(photo)
                albums[duplicateFolderFoundAt].items = items
            } else {
                val date = simpleDateFormat.parse(mClubPhotosVideosList[index].path)
                val folderData = FolderAlbumsClubData()
                // The month key is the full month name and year. The display name takes the day
                // and short month of the item that opened this folder, and later items of the same
                // month do not change it.
                folderData.folderPath =
                    DateFormat.format("MMMM", date).toString() + " " + DateFormat.format("yyyy", date)
                folderData.folderName =
                    DateFormat.format("dd", date).toString() + " " + DateFormat.format("MMM", date)
                // The folder's isHidden flag comes from the first item's isSelected flag and later
                // decides how the tile thumbnail is loaded.
                folderData.isHidden = mClubPhotosVideosList[index].isSelected
                val photo = ClubPhotosVideosData()
                photo.path = mClubPhotosVideosList[index].path
                photo.title = mClubPhotosVideosList[index].title
                photo.date = mClubPhotosVideosList[index].date
                photo.isSelected = mClubPhotosVideosList[index].isSelected
                photo.uri = mClubPhotosVideosList[index].uri
                folderData.items.add(photo)
                albums.add(folderData)
            }
            index++
        }

        // Folders are ordered with a month-year pattern before headers are added, so header
        // insertion follows the sorted order.
        val comparator = DateTitleComparator(SimpleDateFormat("MMMM yyyy", Locale.getDefault()), this)
        albums.sortWith(comparator)
        // insert a header row before the first folder of each month
        var position = 0
        // The size is reread on each pass because inserting a header grows the list. Trace for [A,
        // B] with different months: a header is inserted at 0, giving [hA, A]; position moves to
        // A, which matches lastHeaderDate; then B gets hB, giving [hA, A, hB, B].
        while (position != albums.size) {
            if (albums.size > 0 && lastHeaderDate != albums.get(position).folderPath) {
                lastHeaderDate = albums[position].folderPath
                val folderData = FolderAlbumsClubData()
                folderData.folderPath = lastHeaderDate
                folderData.folderName = ""
                folderData.isHidden = false
                albums.add(position, folderData)
            }
            position++
        }
    }

    override fun getItemCount(): Int {
        return albums.size
    }

    override fun getItemViewType(position: Int): Int {
        // A header and the folder after it share folderPath, so only the header differs from its
        // predecessor. For [hA, A, hB, B] the types are 0, 1, 0, 1.
        val isLastHeader = (position == 0
                || albums[position].folderPath != albums[position - 1].folderPath)
        return if (isLastHeader) 0 else 1
    }


    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (holder is MonthsPhotoVideoHolder) {

            holder.monthTitle.setText("")

            // items[0] exists for every folder because each folder is created holding the item
            // that opened it. Header entries never reach this branch, since they get the header
            // view type.
            if (albums[position].isHidden) {
                loadImage(
                    albums[position].items[0].uri,
                    holder.rowMonthView
                )
            } else {

                val creator = Picasso.get()
                    .load(albums[position].items[0].uri)
                // The thumbnail is resized to a square with columnCount / 4 pixels per side and
                // then center-cropped; for example, 400 gives 100 x 100.
                creator.resize(columnCount / 4, columnCount / 4)
                creator.centerCrop()
                creator.priority(Picasso.Priority.HIGH)
                creator.transform(CropSquareTransformation())
                creator.into(holder.rowMonthView, null)
            }

            // The listener captures the bind-time position, which indexes the albums list with its
            // headers included.
            holder.mainLayout.setOnClickListener(PositionClickListener(this, position))
        } else if (holder is HeaderClubHolder) {
            holder.header.text = albums[position].folderPath
        }
    }



    // for section header and Particular month header
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val vh = if (viewType == 0) {
            val view = LayoutInflater.from(parent.context).inflate(
                R.layout.row_club_date_header,
                parent, false
            )
            HeaderClubHolder(view)
        } else {

            val view = LayoutInflater.from(parent.context)
                .inflate(R.layout.row_club_photo_video_month, parent, false)
            MonthsPhotoVideoHolder(view)
        }
        return vh
    }


}
