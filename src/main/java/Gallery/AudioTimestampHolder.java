/*
 * Holds an AudioTrack together with a fresh AudioTimestamp, both typed as Object, plus three long
 * counters that start at zero.
 */
package Gallery;

import android.media.AudioTimestamp;
import android.media.AudioTrack;

public final class AudioTimestampHolder {

    public long nanoTime;
    public long framePosition;
    public long lastFrame;
    public final Object audioTrack;
    public final Object timestamp;

    public AudioTimestampHolder(AudioTrack audioTrack) {
        this.audioTrack = audioTrack;
        timestamp = new AudioTimestamp();
    }
}
