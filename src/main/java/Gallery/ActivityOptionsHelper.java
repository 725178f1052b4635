/*
 * Static wrapper that returns the result of ActivityOptions.makeBasic, an options object with
 * nothing set.
 */
package Gallery;

import android.app.ActivityOptions;

import androidx.annotation.DoNotInline;

public abstract class ActivityOptionsHelper {
    @DoNotInline
    public static ActivityOptions makeBasicOptions() {
        return ActivityOptions.makeBasic();
    }
}
