/*
 * Holds the boolean key "show_202_lfo2_n_native", default true; the base class is fully qualified
 * because this class has the same simple name.
 */
package Gallery;

public final class RemoteKeys extends com.elrino.firstopen.core.data.remoteconfig.RemoteKeys.BooleanKey {
    public static final RemoteKeys LFO2_ENABLED = new RemoteKeys("show_202_lfo2_n_native", true);

    public RemoteKeys(String key, boolean defaultValue) {
        super(key, defaultValue);
    }
}
