/*
 * Waits for an in-app update's download to finish, then asks the activity's update manager to
 * install it.
 */
package orbitGallery

import com.brilevia.gallery.activity.ClubHomeActivity
import com.google.android.play.core.install.InstallState
import com.google.android.play.core.install.InstallStateUpdatedListener
import com.google.android.play.core.install.model.InstallStatus

/** A downloaded update is installed. */
class InstallStateListener(private val activity: ClubHomeActivity) : InstallStateUpdatedListener {
    override fun onStateUpdate(state: InstallState) {
        // Other statuses are ignored, and a null appUpdateManager skips the call.
        if (state.installStatus() == InstallStatus.DOWNLOADED) activity.appUpdateManager?.completeUpdate()
    }
}
