/*
 * Activity sorter that carries a public HashMap named weights; every constructor branch, whatever
 * i is, starts it as a new empty map.
 */
package Gallery;

import androidx.appcompat.widget.ActivityChooserModel;

import java.util.HashMap;

public final class ActivityWeightMap implements ActivityChooserModel.ActivitySorter {
    public final HashMap weights;

    public ActivityWeightMap(int i) {
        if (i != 1) {
            if (i != 2) {
                this.weights = new HashMap();
            } else {
                this.weights = new HashMap();
            }
        } else {
            this.weights = new HashMap();
        }
    }
}
