/*
 * Sets a builder's spatialization behavior to never, so attributes built from it ask that the
 * audio not be spatialized.
 */
package Gallery;

import android.media.AudioAttributes;

/**
 * Helper methods for {@link AudioAttributes.Builder}.
 */
public abstract class AudioAttributesHelper {
    public static void disableSpatialization(AudioAttributes.Builder builder) {
        builder.setSpatializationBehavior(AudioAttributes.SPATIALIZATION_BEHAVIOR_NEVER);
    }
}
