/*
 * Critical section run under a datatransport SynchronizationGuard: it calls one of two methods on
 * the uploader's c field with the stored TransportContext and returns the result, V for kind 0 and
 * g0 for any other kind.
 */
package Gallery;

import com.google.android.datatransport.runtime.TransportContext;
import com.google.android.datatransport.runtime.scheduling.jobscheduling.Uploader;
import com.google.android.datatransport.runtime.synchronization.SynchronizationGuard;

public final class UploadCriticalSection implements SynchronizationGuard.CriticalSection {
    public final Uploader uploader;
    public final int kind;
    public final TransportContext context;

    public UploadCriticalSection(Uploader uploader, TransportContext transportContext, int i) {
        this.kind = i;
        this.uploader = uploader;
        this.context = transportContext;
    }

    @Override
    public final Object execute() {
        // The kind is fixed at construction, so each instance makes the same call on every
        // execute; the guard decides when execute runs.
        switch (this.kind) {
            case 0: {
                Uploader uploader = this.uploader;
                TransportContext transportContext = this.context;
                return uploader.c.V(transportContext);
            }
            default: {
                Uploader uploader = this.uploader;
                TransportContext transportContext2 = this.context;
                return uploader.c.g0(transportContext2);
            }
        }
    }

}
