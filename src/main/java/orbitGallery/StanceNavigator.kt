package orbitGallery

import android.os.Bundle
import com.brilevia.gallery.activity.ClubHomeActivity
import com.brilevia.gallery.root.practicality.Stance

/** Opens a page of the second home with no extras. */
object StanceNavigator {
    @JvmStatic
    fun navigate(activity: ClubHomeActivity, stance: Stance) = activity.navigateToStance(stance, Bundle())

    @JvmStatic
    fun open(activity: ClubHomeActivity, stance: Stance) = navigate(activity, stance)
}
