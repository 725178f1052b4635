/*
 * Defines a one-method contract that turns a settings JSON object into Crashlytics Settings, given
 * a current-time source.
 */
package Gallery;

import com.google.firebase.crashlytics.internal.common.CurrentTimeProvider;
import com.google.firebase.crashlytics.internal.settings.Settings;

import org.json.JSONException;
import org.json.JSONObject;

public interface SettingsParser {
    Settings parseSettings(CurrentTimeProvider currentTimeProvider, JSONObject json) throws JSONException;
}
