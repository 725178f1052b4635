/*
 * Pairs a BroadcastReceiver with its IntentFilter, plus two public mutable flags, registered and
 * dead; toString renders both objects and marks entries whose dead flag is set.
 */
package Gallery;

import android.content.BroadcastReceiver;
import android.content.IntentFilter;

public final class ReceiverRegistration {
    public final IntentFilter filter;
    public final BroadcastReceiver receiver;
    public boolean registered;
    public boolean dead = false;

    public ReceiverRegistration(BroadcastReceiver receiver, IntentFilter filter) {
        this.filter = filter;
        this.receiver = receiver;
    }

    @Override
    public final String toString() {
        // Output has the form Receiver{<receiver> filter=<filter>}, with " DEAD" before the
        // closing brace when dead is true.
        StringBuilder sb = new StringBuilder(128);
        sb.append("Receiver{");
        sb.append(this.receiver);
        sb.append(" filter=");
        sb.append(this.filter);
        if (this.dead) {
            sb.append(" DEAD");
        }
        sb.append("}");
        return sb.toString();
    }
}
