/*
 * Groups a track, its TrackData and the TrackOutput paired with it, plus a mutable index that
 * callers set and that starts at 0.
 */
package Gallery;

import com.google.android.exoplayer2.extractor.TrackOutput;
import com.google.android.exoplayer2.extractor.mp4.Track;

public final class TrackState {

    public final Track track;
    public final TrackData data;
    public final TrackOutput output;
    public int index;

    public TrackState(Track track, TrackData trackData, TrackOutput trackOutput) {
        this.track = track;
        this.data = trackData;
        this.output = trackOutput;
    }
}
