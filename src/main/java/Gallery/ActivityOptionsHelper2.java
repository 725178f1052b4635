/*
 * Passes the share-identity flag to an ActivityOptions from a separate non-inlined static method,
 * which keeps that newer platform call apart from its callers.
 */
package Gallery;

import android.app.ActivityOptions;

import androidx.annotation.DoNotInline;

public abstract class ActivityOptionsHelper2 {
    @DoNotInline
    public static void applyShareIdentity(ActivityOptions opts, boolean shareIdentity) {
        opts.setShareIdentityEnabled(shareIdentity);
    }
}
