/*
 * Firebase installation status callback. It completes a TaskCompletionSource with a value taken
 * from an entry whose registration status is UNREGISTERED, REGISTERED or REGISTER_ERROR.
 */
package Gallery;

import com.google.android.gms.tasks.TaskCompletionSource;
import com.google.firebase.installations.local.PersistedInstallation;
import com.google.firebase.installations.local.PersistedInstallationEntry;

public final class InstallationStateHandler implements StatusCallback {
    public final TaskCompletionSource taskSource;

    public InstallationStateHandler(TaskCompletionSource taskCompletionSource) {
        this.taskSource = taskCompletionSource;
    }

    @Override // Gallery.StatusCallback
    public final boolean handleEntry(PersistedInstallationEntry persistedInstallationEntry) {
        // Entries in any other status return false and leave the task unfinished.
        if (persistedInstallationEntry.f() != PersistedInstallation.RegistrationStatus.UNREGISTERED && persistedInstallationEntry.f() != PersistedInstallation.RegistrationStatus.REGISTERED && persistedInstallationEntry.f() != PersistedInstallation.RegistrationStatus.REGISTER_ERROR) {
            return false;
        }
        // trySetResult, unlike setResult, does not throw if the task is already complete, so later
        // matching entries do not fail.
        this.taskSource.trySetResult(persistedInstallationEntry.c());
        return true;
    }

    @Override // Gallery.StatusCallback
    public final boolean handleFailure(Exception exc) {
        // A failure does not complete the task here.
        return false;
    }
}
