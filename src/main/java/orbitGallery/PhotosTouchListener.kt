package orbitGallery

import android.annotation.SuppressLint
import android.view.MotionEvent
import android.view.View
import com.brilevia.gallery.activity.fragment.AllPhotoVideoClubClub

/** All photos: a pinch on the grid goes to the zoom detector; the grid still gets the touch. */
class PhotosTouchListener(private val fragment: AllPhotoVideoClubClub) : View.OnTouchListener {
    @SuppressLint("ClickableViewAccessibility")
    override fun onTouch(v: View?, event: MotionEvent): Boolean {
        fragment.scaleGestureDetector?.onTouchEvent(event)
        return false
    }
}
