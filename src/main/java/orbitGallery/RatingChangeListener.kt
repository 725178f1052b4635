package orbitGallery

import android.widget.RatingBar
import com.brilevia.gallery.activity.ClubRootActivity

/** Keeps the stars chosen on the rate dialog. */
class RatingChangeListener(private val activity: ClubRootActivity) : RatingBar.OnRatingBarChangeListener {
    override fun onRatingChanged(ratingBar: RatingBar?, rating: Float, fromUser: Boolean) {
        activity.rating = rating
    }
}
