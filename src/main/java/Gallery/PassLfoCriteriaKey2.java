/*
 * Remote-config boolean key "pass_lfo_criteria", defaulting to false and held in one shared
 * constant.
 */
package Gallery;

import com.elrino.firstopen.core.data.remoteconfig.RemoteKeys;

public final class PassLfoCriteriaKey2 extends RemoteKeys.BooleanKey {
    public static final PassLfoCriteriaKey2 PASS_LFO_CRITERIA = new PassLfoCriteriaKey2("pass_lfo_criteria", false);

    public PassLfoCriteriaKey2(String key, boolean defaultValue) {
        super(key, defaultValue);
    }
}
