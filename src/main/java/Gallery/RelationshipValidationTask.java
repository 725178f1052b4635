/*
 * Wraps one Custom Tabs relationship-validation result so it can be posted to another thread.
 */
package Gallery;

import android.net.Uri;
import android.os.Bundle;

import androidx.browser.customtabs.CustomTabsCallback;

/**
 * A {@link Runnable} that reports a relationship validation result to the wrapped callback.
 */
public final class RelationshipValidationTask implements Runnable {
    public final CustomTabsCallbackWrapper mSession;
    public final int mRelation;
    public final Uri mRequestedOrigin;
    public final boolean mResult;
    public final Bundle mExtras;

    public RelationshipValidationTask(CustomTabsCallbackWrapper session, int relation, Uri requestedOrigin,
                                      boolean result, Bundle extras) {
        mSession = session;
        mRelation = relation;
        mRequestedOrigin = requestedOrigin;
        mResult = result;
        mExtras = extras;
    }

    @Override
    public void run() {
        // The callback is read from the wrapper when run executes, not at construction. The
        // relation, origin, result and extras are forwarded unchanged.
        CustomTabsCallback callback = mSession.callback;
        callback.onRelationshipValidationResult(mRelation, mRequestedOrigin, mResult, mExtras);
    }
}
