/*
 * Carries a backend name, an extras byte array and a Priority as a TransportContext, returning
 * them from b, c and d. equals accepts any TransportContext whose three values match, comparing
 * extras by content, and hashCode combines the same three values.
 */
package Gallery;

import com.google.android.datatransport.Priority;
import com.google.android.datatransport.runtime.TransportContext;

import java.util.Arrays;

public final class BackendTransportContext extends TransportContext {
    public final String backendName;
    public final byte[] extras;
    public final Priority priority;

    public BackendTransportContext(String str, byte[] bArr, Priority priority) {
        this.backendName = str;
        this.extras = bArr;
        this.priority = priority;
    }

    @Override // com.google.android.datatransport.runtime.TransportContext
    public final String b() {
        return this.backendName;
    }

    @Override // com.google.android.datatransport.runtime.TransportContext
    public final byte[] c() {
        return this.extras;
    }

    @Override // com.google.android.datatransport.runtime.TransportContext
    public final Priority d() {
        return this.priority;
    }

    public final boolean equals(Object obj) {
        byte[] bArrC;
        if (obj == this) {
            return true;
        }
        if (obj instanceof TransportContext) {
            TransportContext transportContext = (TransportContext) obj;
            // backendName must be non-null or equals throws NullPointerException; a null name on
            // the other side simply fails the match.
            if (this.backendName.equals(transportContext.b())) {
                // Reads the field directly for this class and goes through c() for other
                // TransportContext types.
                if (transportContext instanceof BackendTransportContext) {
                    bArrC = ((BackendTransportContext) transportContext).extras;
                } else {
                    bArrC = transportContext.c();
                }
                if (Arrays.equals(this.extras, bArrC) && this.priority.equals(transportContext.d())) {
                    return true;
                }
            }
        }
        return false;
    }

    public final int hashCode() {
        // Folds name, extras contents and priority with the multiplier 1000003, so contexts equal
        // under equals also hash equal.
        return ((((this.backendName.hashCode() ^ 1000003) * 1000003) ^ Arrays.hashCode(this.extras)) * 1000003) ^ this.priority.hashCode();
    }
}
