/*
 * Shows recycle bin entries in a grid or a list, with a multi-select mode and days-ago section
 * titles for the fast scroller. Selection lives in the shared checkState map keyed by each entry's
 * binKey, which is also read as the file path of its thumbnail. A tap flips an entry's flag and
 * can set hasSelection; updateSelectionCount then reports the total through
 * clickListener.onItemClick and leaves selection mode when the total reaches zero. A long press
 * hands the position to clickListener.onItemLongClick, except when it unchecks a checked entry
 * during selection mode.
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
import com.brilevia.gallery.root.adaptor.holder.ClubTrashRecycleBinHolder
import com.brilevia.gallery.root.club_callback.ClubAdaptorClickListener
import com.brilevia.gallery.root.database.schema.SchemaRecycleBin
import com.brilevia.gallery.root.practicality.CropSquareTransformation
import com.brilevia.gallery.root.practicality.getDaysAgo
import com.brilevia.gallery.root.practicality.loadImage
import com.squareup.picasso.Picasso
import com.squareup.picasso.Picasso.Priority
import java.io.File

class ClubTrashRecycleBinAdapter(
    val isGridMode: Boolean,
    val listWidth: Int,
    val mMediaList: ArrayList<SchemaRecycleBin>,
    val gridWidth: Int,
    val thumbnailSize: Int,
    val checkState: HashMap<String,Boolean>,
    val clickListener: ClubAdaptorClickListener

) : RecyclerView.Adapter<RecyclerView.ViewHolder>(), SectionTitleProvider {

    /**
     * Gives the fast scroller the same getDaysAgo text shown on the row, built from the entry's
     * thumbnail field. When the catch is hit, the title is empty.
     */
    override fun getSectionTitle(position: Int): String {
        var date = ""
        try {
            date = getDaysAgo(mMediaList[position].thumbnail)
        } catch (e: ArrayIndexOutOfBoundsException) {
        }
        return date
    }


    /**
     * Becomes true when a tap selects an entry and stays true until updateSelectionCount finds
     * nothing selected. While it is true, a long press on a checked entry unchecks it instead of
     * being forwarded.
     */
    var hasSelection = false

    /**
     * Counts the binKeys mapped to true. Only a count of zero clears hasSelection and redraws
     * every row, and the count goes to onItemClick every time, zero included.
     */
    fun updateSelectionCount() {
        var itemCount = 0
        try {
            for (i in mMediaList.indices){
                if (checkState.containsKey(mMediaList[i].binKey)) {
                    if (checkNotNull(checkState[mMediaList[i].binKey])) {
                        itemCount++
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

        if (itemCount == 0) {
            hasSelection = false
            notifyDataSetChanged()
        }

        clickListener.onItemClick(itemCount)
    }

    override fun getItemCount(): Int {
        return mMediaList.size
    }


    @SuppressLint("SetTextI18n")
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {

        if (holder is ClubTrashRecycleBinHolder) {
            val trashRecycleBinHolder = holder

            // Every bound entry ends up with an explicit flag because a missing key is written as
            // false, so after binding the long-press lookup with !! finds a value for this binKey.
            if (this.checkState.containsKey(this.mMediaList[position].binKey)) {
                if (checkNotNull(this.checkState[this.mMediaList[position].binKey])) {
                    trashRecycleBinHolder.selectionBox.isSelected = true
                    checkState[mMediaList[position].binKey] = true
                    trashRecycleBinHolder.selectionLayout.visibility = View.VISIBLE
                } else {
                    trashRecycleBinHolder.selectionBox.isSelected = false
                    trashRecycleBinHolder.selectionLayout.visibility =
                        View.GONE
                    checkState[mMediaList[position].binKey] =
                        false
                }
            } else {
                trashRecycleBinHolder.selectionBox.isSelected = false
                trashRecycleBinHolder.selectionLayout.visibility =
                    View.GONE
                checkState[mMediaList[position].binKey] =
                    false
            }

            trashRecycleBinHolder.daysCount.text = getDaysAgo(mMediaList[position].thumbnail)
            // isSelected picks the video-style row. A tap's selection lives in checkState, so it
            // does not change which branch binds this row.
            if (mMediaList[position].isSelected) {
                // Video-style rows load the file at binKey through loadImage and read the mimeType
                // field as the whole number given to formatDuration. The values "null" and empty
                // skip this step, and a value that does not parse sets empty text.
                val uri = Uri.fromFile(File(mMediaList[position].binKey))
                loadImage(uri, trashRecycleBinHolder.photoImage)
                trashRecycleBinHolder.videoLayout.visibility = View.VISIBLE

                if (mMediaList[position].mimeType != "null" && mMediaList[position].mimeType != "") {
                    try {
                        trashRecycleBinHolder.duration.text =
                            formatDuration(mMediaList[position].mimeType.toLong())
                    } catch (e: NumberFormatException) {
                        trashRecycleBinHolder.duration.text = ""
                    } catch (e: NullPointerException) {
                        trashRecycleBinHolder.duration.text = ""
                    } catch (e: Exception) {
                        trashRecycleBinHolder.duration.text = ""
                    }
                }

            } else {
                trashRecycleBinHolder.videoLayout.visibility = View.GONE

                // Other rows load the same file through Picasso as a thumbnailSize square,
                // center-cropped and transformed at high priority.
                val creator = Picasso.get().load(Uri.fromFile(File(mMediaList[position].binKey)))
                creator.resize(thumbnailSize, thumbnailSize)
                creator.centerCrop()
                creator.priority(Priority.HIGH)
                creator.transform(CropSquareTransformation())
                creator.into(trashRecycleBinHolder.photoImage, null)
            }


            // Both listeners keep the bind-time position.
            trashRecycleBinHolder.photoImage.setOnClickListener(AlbumClickListener(position, trashRecycleBinHolder))
            trashRecycleBinHolder.photoImage.setOnLongClickListener(ItemLongClickListener( position))
        }


    }


    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val view = LayoutInflater.from(parent.context)
            .inflate(R.layout.row_club_trash_recycle_bin, parent, false)
        val trashRecycleBinHolder = ClubTrashRecycleBinHolder(view)
        // Cells are square, a quarter of gridWidth in grid mode and an eighth of listWidth in list
        // mode; for example, 1080 gives 270 in the grid and 135 in the list.
        if (isGridMode) {
            trashRecycleBinHolder.mainLayout.layoutParams.height = gridWidth / 4
            trashRecycleBinHolder.mainLayout.layoutParams.width = gridWidth / 4
        } else {
            trashRecycleBinHolder.mainLayout.layoutParams.height = listWidth / 8
            trashRecycleBinHolder.mainLayout.layoutParams.width = listWidth / 8
        }

        return trashRecycleBinHolder
    }


    inner class AlbumClickListener(
        private val position: Int,
        private val holder: ClubTrashRecycleBinHolder
    ) : View.OnClickListener {
        /**
         * A tap always flips the entry, so the first tap both selects it and starts selection
         * mode. Unselecting never clears hasSelection here; updateSelectionCount clears it when
         * the count reaches zero.
         */
        override fun onClick(view: View?) {
            try {
                if (checkState.containsKey(mMediaList[position].binKey)) {
                    if (checkState[mMediaList[position].binKey]!!) {
                        checkState[mMediaList[position].binKey] = false
                        holder.selectionLayout.visibility = View.GONE
                    } else {
                        checkState[mMediaList[position].binKey] = true
                        holder.selectionLayout.visibility = View.VISIBLE
                        hasSelection = true
                    }
                } else {
                    checkState[mMediaList[position].binKey] = true
                    holder.selectionLayout.visibility = View.VISIBLE
                    hasSelection = true
                }

                updateSelectionCount()
                if (!hasSelection) {
                    notifyDataSetChanged()
                }
            } catch (e: java.lang.NullPointerException) {
                e.printStackTrace()
            } catch (e: ArrayIndexOutOfBoundsException) {
                e.printStackTrace()
            } catch (e: java.lang.Exception) {
                e.printStackTrace()
            }
        }
    }


    inner class ItemLongClickListener(
        private val position: Int
    ) : View.OnLongClickListener {
        /**
         * Outside selection mode, or on an unchecked entry, the position goes to onItemLongClick.
         * On a checked entry during selection mode, the press unchecks it and recounts, which
         * leaves selection mode if it was the last one. Returning true consumes the event, so the
         * tap listener does not also fire.
         */
        override fun onLongClick(view: View?): Boolean {
            try {

                if (!hasSelection) {
                    clickListener.onItemLongClick(position)
                } else {
                    if (checkState[mMediaList[position].binKey]!!) {
                        checkState[mMediaList[position].binKey] = false
                        updateSelectionCount()
                        if (!hasSelection) {
                            notifyDataSetChanged()
                        }
                    } else {
                        clickListener.onItemLongClick(position)
                    }

                }

            } catch (e: java.lang.NullPointerException) {
                e.printStackTrace()
            } catch (e: ArrayIndexOutOfBoundsException) {
                e.printStackTrace()
            } catch (e: java.lang.Exception) {
                e.printStackTrace()
            }
            return true
        }
    }

}
