/*
 * Implements several unrelated callback interfaces in one class, with the kind given at
 * construction choosing what some callbacks do. The activity-result and images-updated callbacks
 * write flags held on ClubPhotoFragment and ClubUtil, so code reading those fields sees the effect
 * of these calls. The frame predicate matches only for kind 6. No call order is required between
 * the methods.
 */
package Gallery

import android.app.Activity
import android.os.Bundle
import android.util.Log

import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback

import com.brilevia.gallery.activity.ClubViewAlbumActivity
import com.brilevia.gallery.adapter.ClubAlbumViewAdapter
import com.brilevia.gallery.adapter.ClubPhotosAdapter
import com.brilevia.gallery.callback.ClubOnClickRcvClick
import com.brilevia.gallery.callback.ClubOnLongPressPhoto
import com.brilevia.gallery.callback.ClubOnUpdateImages
import com.brilevia.gallery.fragment.ClubPhotoFragment
import com.brilevia.gallery.methods.ClubRecyclerClick
import com.brilevia.gallery.utility.ClubUtil
import com.facebook.drawee.view.SimpleDraweeView
import com.google.android.exoplayer2.analytics.AnalyticsListener
import com.google.android.exoplayer2.drm.DrmSessionManager
import com.google.android.exoplayer2.metadata.id3.Id3Decoder
import com.google.android.exoplayer2.source.LoadEventInfo
import com.google.android.exoplayer2.source.MediaLoadData
import com.google.android.exoplayer2.util.ListenerSet

/**
 * Shared callback implementation; [kind] selects which of the callbacks an instance performs.
 */
class TaggedDispatcher(val kind:Int) : ListenerSet.Event<Any?>, DrmSessionManager.DrmSessionReference,
    Id3Decoder.FramePredicate, ClubOnLongPressPhoto,
    ClubRecyclerClick, ClubOnClickRcvClick, ActivityResultCallback<ActivityResult>, ClubOnUpdateImages
{
    // Accepts analytics event details but keeps only kind; the other three arguments are
    // discarded.
    constructor(
        eventTime: AnalyticsListener.EventTime?,
        loadEventInfo: LoadEventInfo?,
        mediaLoadData: MediaLoadData?,
        kind: Int
    ) : this(kind)

    override fun onItemClick(position: Int) {
        when (kind) {
            1 -> {
                Bundle().putInt("position", position)
            }
            else -> {
                Bundle().putInt("position", position)
            }
        }
    }

    // Casts the listener to AnalyticsListener for every kind, so a listener of any other type
    // throws ClassCastException.
    override fun invoke(listener: Any) {
        when(kind){
            0 -> listener as AnalyticsListener
            1 -> listener as AnalyticsListener
            else -> listener as AnalyticsListener
        }
    }

    override fun onImageClick(position: Int, view: SimpleDraweeView?, path: String?) {
        val adapter: ClubPhotosAdapter? = ClubPhotoFragment.photosAdapter
    }

    override fun onSelectionModeChanged(isLongPressed: Boolean) {
        val adapter: ClubAlbumViewAdapter? = ClubViewAlbumActivity.gridAdapter
        Log.e("TAG@@@", "onLongPressPhoto: $isLongPressed")
    }

    override fun onActivityResult(result: ActivityResult) {
        when(kind){
            // Only kind 5 reacts: RESULT_OK sets ClubPhotoFragment.active to true, and any other
            // code, such as RESULT_CANCELED, sets it to false. Other kinds leave the flag
            // unchanged.
            5 -> {
                (result.resultCode == Activity.RESULT_OK).let {
                    if (it) {
                        ClubPhotoFragment.active = true
                    }else{
                        ClubPhotoFragment.active = false
                    }
                }
            }
        }
    }

    override fun onImagesUpdated() {
        // Every update notification sets the flag to true, and nothing in this class sets it back.
        ClubUtil.hasError=true
    }

    override fun release() {

    }
    override fun evaluate(majorVersion: Int, id0: Int, id1: Int, id2: Int, id3: Int): Boolean {
        return when(kind) {
            // A frame matches when the ids are 67, 79, 77 with a fourth id of 77, or 77, 76, 76
            // with a fourth id of 84. When majorVersion is 2 the fourth id is not checked, so (2,
            // 67, 79, 77, 0) matches. Every kind other than 6 returns false.
            6 -> (id0 == 67 && id1 == 79 && id2 == 77 && (id3 == 77 || majorVersion == 2) || id0 == 77 && id1 == 76 && id2 == 76 && (id3 == 84 || majorVersion == 2))
            else-> false
        }
    }

}
