/*
 * Handles the Play update check's result: only an available update that allows the flexible type
 * starts the flow, through the activity's update manager.
 */
package orbitGallery

import com.brilevia.gallery.activity.ClubHomeActivity
import com.google.android.gms.tasks.OnSuccessListener
import com.google.android.play.core.appupdate.AppUpdateInfo
import com.google.android.play.core.install.model.AppUpdateType
import com.google.android.play.core.install.model.UpdateAvailability

/** The daily update check: an available flexible update starts downloading. */
class UpdateInfoSuccessListener(private val activity: ClubHomeActivity) : OnSuccessListener<AppUpdateInfo> {
    override fun onSuccess(info: AppUpdateInfo) {
        if (info.updateAvailability() == UpdateAvailability.UPDATE_AVAILABLE && info.isUpdateTypeAllowed(AppUpdateType.FLEXIBLE)) {
            // No flow starts while the activity's manager is null; 111 goes back as the request
            // code.
            activity.appUpdateManager?.startUpdateFlowForResult(info, AppUpdateType.FLEXIBLE, activity, 111)
        }
    }
}
