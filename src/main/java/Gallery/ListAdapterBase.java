/*
 * Abstract list adapter that holds shared flags, a count and an ActivityChooserStore source for
 * its subclasses.
 */
package Gallery;

import android.widget.BaseAdapter;

public abstract class ListAdapterBase extends BaseAdapter {
    public boolean expanded;
    public boolean visible;
    public int count;
    public boolean selectable;
    public ActivityChooserStore source;
}
