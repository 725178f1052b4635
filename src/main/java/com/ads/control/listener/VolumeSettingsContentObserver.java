/*
 * A ContentObserver that calls the base onChange handling first whenever a change is reported.
 * deliverSelfNotifications keeps the base behaviour.
 */
package com.ads.control.listener;

import android.database.ContentObserver;
import android.os.Handler;

public class VolumeSettingsContentObserver extends ContentObserver {

    
    @Override
    public final boolean deliverSelfNotifications() {
        // The base ContentObserver returns false here, so changes this observer causes itself are
        // not delivered to it.
        return super.deliverSelfNotifications();
    }

    @Override
    public final void onChange(boolean selfChange) {
        super.onChange(selfChange);
        throw null;
    }

    protected VolumeSettingsContentObserver() {
        // With a null Handler, ContentObserver calls onChange directly instead of posting it to a
        // handler's thread.
        super((Handler) null);
    }
}
