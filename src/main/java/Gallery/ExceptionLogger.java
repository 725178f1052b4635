package Gallery;

import android.app.Activity;

public abstract class ExceptionLogger {
    /**
     * Whether the activity's intent carries the string extra key with this value; a missing extra
     * gives false.
     */
    public static boolean isExtraEqual(Activity activity, String key, String value) {
        return value.equals(activity.getIntent().getStringExtra(key));
    }
}
