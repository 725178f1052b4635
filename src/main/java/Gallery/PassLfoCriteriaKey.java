/*
 * A RemoteKeys.BooleanKey for "pass_lfo_criteria" that defaults to false, shared through the
 * constant PASS_LFO_CRITERIA_KEY.
 */
package Gallery;

import com.elrino.firstopen.core.data.remoteconfig.RemoteKeys;

public final class PassLfoCriteriaKey extends RemoteKeys.BooleanKey {
    public static final PassLfoCriteriaKey PASS_LFO_CRITERIA_KEY = new PassLfoCriteriaKey("pass_lfo_criteria", false);

    public PassLfoCriteriaKey(String key, boolean defaultValue) {
        super(key, defaultValue);
    }
}
