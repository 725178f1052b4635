/*
 * Boolean remote config key "show_inter_splash_backup" with default true, shared through the
 * static INSTANCE built at class load.
 */
package Gallery;

import com.elrino.firstopen.core.data.remoteconfig.RemoteKeys;

public final class ShowInterSplashBackupKey extends RemoteKeys.BooleanKey {
    public static final ShowInterSplashBackupKey INSTANCE = new ShowInterSplashBackupKey("show_inter_splash_backup", true);

    public ShowInterSplashBackupKey(String key, boolean defaultValue) {
        super(key, defaultValue);
    }
}
