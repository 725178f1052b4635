/*
 * Passes the flush results that arrive in Facebook app-events broadcasts on to a registered
 * callback; broadcasts with any other action are ignored.
 */
package com.ads.control.broadcast;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.facebook.appevents.FlushResult;

public class FacebookBroadcastReceiver extends BroadcastReceiver {

    /**
     * Must be assigned before a matching broadcast arrives, because it is used without a check.
     */
    public FacebookBroadcastReceiverCallback callback;

    @Override
    public final void onReceive(Context context, Intent intent) {
        if (intent.getAction().equals("com.facebook.sdk.APP_EVENTS_FLUSHED")) {
            // The result is read as a serializable extra and cast to FlushResult.
            FlushResult result =
                    (FlushResult)
                            intent.getSerializableExtra("com.facebook.sdk.APP_EVENTS_FLUSH_RESULT");

             callback.onFlushResult(result);
        }
    }

    public interface FacebookBroadcastReceiverCallback {
        void onFlushResult(FlushResult flushResult);
    }
}
