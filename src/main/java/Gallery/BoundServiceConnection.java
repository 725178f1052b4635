/*
 * Abstract ServiceConnection that adds one boolean check on a string.
 */
package Gallery;

import android.content.ServiceConnection;

public abstract class BoundServiceConnection implements ServiceConnection {
    public abstract boolean isAllowed(String str);
}
