// Stand-in for Firebase Remote Config: a fetch asks the Remote Config server named by the setting
// firebase.remoteconfig.url (on this machine, the local server: README, "Local server") and activates
// what it answers; with no setting, a fetch fails as offline. Values are the activated ones, or the
// type's empty value.
package com.google.firebase.remoteconfig;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.IOException;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.Collections;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

/**
 * The app sets no in-app defaults, so a key that no fetch has activated answers the empty value of
 * its type, as the SDK does for a key it lacks. Each fetch reaches the server; the settings' minimum
 * interval is not applied.
 */
public class FirebaseRemoteConfig {
    /** The system property holding the address of the Remote Config server (a JSON {"entries": {...}}). */
    public static final String SERVER_URL = "firebase.remoteconfig.url";
    private static FirebaseRemoteConfig instance;

    private final Executor network = Executors.newSingleThreadExecutor(runnable -> {
        Thread thread = new Thread(runnable, "FirebaseRemoteConfig fetch");
        thread.setDaemon(true);
        return thread;
    });
    private volatile Map<String, String> activated = Collections.emptyMap();

    private FirebaseRemoteConfig() {
    }

    public static synchronized FirebaseRemoteConfig getInstance() {
        if (instance == null) {
            instance = new FirebaseRemoteConfig();
        }
        return instance;
    }

    public Task<Void> setConfigSettingsAsync(FirebaseRemoteConfigSettings settings) {
        return Tasks.forResult(null);
    }

    /**
     * Fetches on a background thread and activates the answer: true when it changed the activated
     * values. A failed fetch (no setting, no server, a bad answer) leaves them as they were.
     */
    public Task<Boolean> fetchAndActivate() {
        String server = System.getProperty(SERVER_URL);
        if (server == null || server.isEmpty()) {
            return Tasks.forException(new IOException("Remote Config fetch failed: no network connection"));
        }
        return Tasks.call(network, () -> {
            HttpURLConnection connection = (HttpURLConnection) new URL(server).openConnection();
            try {
                if (connection.getResponseCode() != HttpURLConnection.HTTP_OK) {
                    throw new IOException("Remote Config fetch failed: HTTP " + connection.getResponseCode());
                }
                JsonObject entries;
                try (InputStreamReader in = new InputStreamReader(connection.getInputStream(), StandardCharsets.UTF_8)) {
                    entries = JsonParser.parseReader(in).getAsJsonObject().getAsJsonObject("entries");
                }
                Map<String, String> fetched = new HashMap<>();
                if (entries != null) {
                    for (Map.Entry<String, JsonElement> entry : entries.entrySet()) {
                        fetched.put(entry.getKey(), entry.getValue().getAsString());
                    }
                }
                boolean changed = !fetched.equals(activated);
                activated = Collections.unmodifiableMap(fetched);
                return changed;
            } finally {
                connection.disconnect();
            }
        });
    }

    /** Every activated key with its value. */
    public Map<String, FirebaseRemoteConfigValue> getAll() {
        Map<String, FirebaseRemoteConfigValue> all = new HashMap<>();
        activated.forEach((key, value) -> all.put(key, new FirebaseRemoteConfigValue() {
            @Override
            public String toString() {
                return value;
            }
        }));
        return all;
    }

    public String getString(String key) {
        return activated.getOrDefault(key, "");
    }

    /** As the SDK reads a boolean: "true", "1", "yes", "y" and "on" are true, anything else false. */
    public boolean getBoolean(String key) {
        return getString(key).toLowerCase(Locale.ROOT).matches("true|1|yes|y|on");
    }

    public long getLong(String key) {
        try {
            return Long.parseLong(getString(key));
        } catch (NumberFormatException e) {
            return 0L;
        }
    }

    public double getDouble(String key) {
        try {
            return Double.parseDouble(getString(key));
        } catch (NumberFormatException e) {
            return 0.0;
        }
    }
}
