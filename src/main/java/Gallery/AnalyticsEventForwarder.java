/*
 * Relays measurement events to the zze listener in connectorListener. onEvent drops any event
 * whose name is not contained in listener.a. Otherwise it replaces the name with the result of
 * zzji.zza when that result is non-null, puts the name in a new Bundle under "events", and passes
 * the Bundle with the int 2 to listener.b.a.
 */
package Gallery;

import android.os.Bundle;

import com.google.android.gms.measurement.api.AppMeasurementSdk;
import com.google.android.gms.measurement.internal.zzji;
import com.google.common.collect.ImmutableSet;
import com.google.firebase.analytics.connector.internal.zzb;
import com.google.firebase.analytics.connector.internal.zze;

public final class AnalyticsEventForwarder implements AppMeasurementSdk.OnEventListener {
    /**
     * Set once at construction; onEvent reads both its a and b fields.
     */
    public final zze connectorListener;

    public AnalyticsEventForwarder(zze connectorListener) {
        this.connectorListener = connectorListener;
    }

    @Override // com.google.android.gms.measurement.api.AppMeasurementSdk.OnEventListener
    public final void onEvent(String origin, String name, Bundle params, long timestampMillis) {
        zze listener = this.connectorListener;
        // The check uses the name exactly as received, so any replacement made below never affects
        // which events pass.
        if (!listener.a.contains(name)) {
            return;
        }
        Bundle bundle = new Bundle();
        ImmutableSet eventSet = zzb.a;
        String mappedName = zzji.zza(name);
        if (mappedName != null) {
            name = mappedName;
        }
        bundle.putString("events", name);
        listener.b.a(2, bundle);
    }
}
