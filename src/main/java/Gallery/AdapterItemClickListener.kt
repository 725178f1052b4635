package Gallery

import android.os.Bundle
import android.view.View
import com.elrino.firstopen.core.data.model.FOLanguage
import com.elrino.firstopen.core.lfo.adapter.FOCoreLanguageAdapter
import com.elrino.firstopen.core.lfo.adapter.FOCoreLanguageAdapterCallback
import com.elrino.firstopen.vsltemplate2.model.VslTemplate2AnswerModel
import com.elrino.firstopen.vsltemplate2.question.adapter.VslTemplate2QuestionAdapter
import com.elrino.firstopen.vsltemplate3.model.VslTemplate3AnswerModel
import com.elrino.firstopen.vsltemplate3.question.adapter.VslTemplate3QuestionAdapter
import com.brilevia.gallery.activity.ClubHomeGallery
import com.brilevia.gallery.activity.ClubImageEditActivity
import com.brilevia.gallery.adapter.ClubGoogleDriveImageAdapter
import com.brilevia.gallery.adapter.ClubLanguageAdapter
import com.brilevia.gallery.adapter.ClubPhotosPrivateFolderAdapter
import com.brilevia.gallery.adapter.ClubPreviewDrivePageAdapter
import com.brilevia.gallery.adapter.ClubTextStyleAdapter
import com.brilevia.gallery.adapter.ClubVideoPrivateFolderAdapter
import com.brilevia.gallery.methods.ClubFragmentPosition
import com.tbuonomo.viewpagerdotsindicator.BaseDotsIndicator
import com.tbuonomo.viewpagerdotsindicator.DotsIndicator
import com.tbuonomo.viewpagerdotsindicator.SpringDotsIndicator
import com.tbuonomo.viewpagerdotsindicator.WormDotsIndicator

/**
 * Shared item click handler; [type] selects which adapter or indicator [target] is.
 */
class AdapterItemClickListener(
    val position: Int,
    val type: Int,
    val target: Any,
) : View.OnClickListener {
    override fun onClick(v: View) {
        // Each type casts target to one class, and a mismatched pair throws ClassCastException.
        // Every type above 10 means WormDotsIndicator.
        when (type) {
            0 -> {
                val adapter = target as FOCoreLanguageAdapter
                val callback: FOCoreLanguageAdapterCallback? = adapter.i
                // With no callback set, the click is ignored.
                if (callback != null) {
                    callback.a(adapter.j[position] as FOLanguage)
                }
            }
            1 -> {
                val adapter = target as VslTemplate2QuestionAdapter
                val item = adapter.i[position] as VslTemplate2AnswerModel
                // Flips the item's d flag, so a second click restores it.
                item.d = !item.d
                adapter.notifyItemChanged(position)
                // The listener runs after the row is redrawn; a null listener is skipped.
                val onChanged = adapter.j
                if (onChanged != null) {
                    onChanged.invoke()
                }
            }
            2 -> {
                val adapter = target as VslTemplate3QuestionAdapter
                val item = adapter.i[position] as VslTemplate3AnswerModel
                // Same toggle as type 1, for template 3 answers.
                item.d = !item.d
                adapter.notifyItemChanged(position)
                val onChanged = adapter.j
                if (onChanged != null) {
                    onChanged.invoke()
                }
            }
            3 -> {
                val adapter = target as ClubGoogleDriveImageAdapter
                adapter.clickListener.onItemClick(position)
            }
            4 -> {
                val adapter = target as ClubLanguageAdapter
                // A full refresh also redraws the previously selected row, so only one position
                // shows as selected.
                adapter.selectedPosition = position
                adapter.notifyDataSetChanged()
            }
            5 -> {
                val adapter = target as ClubPhotosPrivateFolderAdapter
                val bundle = Bundle()
                // The fragment gets the index under "position". The adapter's activity must be a
                // ClubHomeGallery, or the cast throws.
                bundle.putInt("position", position)
                (adapter.activity as ClubHomeGallery).showFragment(ClubFragmentPosition.PRIVATE_FOLDER_PHOTOS, bundle)
            }
            6 -> {
                val adapter = target as ClubPreviewDrivePageAdapter
                adapter.clickListener.onItemClick(position)
            }
            7 -> {
                // The adapter's context must be a ClubImageEditActivity, and fonts is indexed by
                // the clicked position.
                val adapter = target as ClubTextStyleAdapter
                (adapter.context as ClubImageEditActivity).applyFont(adapter.fonts[position])
            }
            8 -> {
                val adapter = target as ClubVideoPrivateFolderAdapter
                val bundle = Bundle()
                // Same as type 5, but through the adapter's context and the video fragment.
                bundle.putInt("position", position)
                (adapter.context as ClubHomeGallery).showFragment(ClubFragmentPosition.PRIVATE_FOLDER_VIDEO, bundle)
            }
            9 -> {
                val indicator: BaseDotsIndicator = target as DotsIndicator
                if (indicator.dotsClickable) {
                    val pager = indicator.pager
                    // A missing pager counts as zero pages, so the click is dropped. Positions at
                    // or past the count are dropped too: with 3 pages, position 3 does nothing.
                    if (position < (pager?.count ?: 0)) {
                        indicator.pager!!.b(position)
                    }
                }
            }
            10 -> {
                val indicator: BaseDotsIndicator = target as SpringDotsIndicator
                if (indicator.dotsClickable) {
                    val pager = indicator.pager
                    // Same bounds check as type 9.
                    if (position < (pager?.count ?: 0)) {
                        indicator.pager!!.b(position)
                    }
                }
            }
            else -> {
                val indicator: BaseDotsIndicator = target as WormDotsIndicator
                if (indicator.dotsClickable) {
                    val pager = indicator.pager
                    // Same bounds check as type 9.
                    if (position < (pager?.count ?: 0)) {
                        indicator.pager!!.b(position)
                    }
                }
            }
        }
    }
}
