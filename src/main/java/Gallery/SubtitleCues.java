/*
 * ExoPlayer Subtitle with one fixed cue list and a single event time at 0. For kinds other than 1
 * and 2, getCues returns an empty list before time 0 and the full list from 0 on. The ArrayList
 * constructor uses kind 3 and wraps the list as unmodifiable.
 */
package Gallery;

import com.google.android.exoplayer2.text.Cue;
import com.google.android.exoplayer2.text.Subtitle;
import com.google.android.exoplayer2.util.Assertions;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class SubtitleCues implements Subtitle {
    // Kinds 1 and 2 show their cues at all times; the other kinds only from time 0 on.
    public final int kind;
    public final List<Cue> cues;

    @Override // com.google.android.exoplayer2.text.Subtitle
    public int getEventTimeCount() {
        return 1;
    }

    public SubtitleCues(List<Cue> cues, int kind) {
        this.kind = kind;
        this.cues = cues;
    }

    public SubtitleCues(ArrayList<Cue> list) {
        this.kind = 3;
        this.cues = Collections.unmodifiableList(list);
    }

    @Override // com.google.android.exoplayer2.text.Subtitle
    public long getEventTime(int i) {
        if (this.kind != 1 && this.kind != 2) {
            // Only index 0 exists, as getEventTimeCount is 1.
            Assertions.a(i == 0);
        }
        return 0;
    }

    @Override // com.google.android.exoplayer2.text.Subtitle
    public int getNextEventTimeIndex(long j) {
        if (this.kind == 1 || this.kind == 2) {
            return -1;
        }
        // The event at time 0 is next only for negative j; e.g. j = -5 gives index 0, while j = 0
        // gives -1 because no event follows.
        return j >= 0 ? -1 : 0;
    }

    @Override // com.google.android.exoplayer2.text.Subtitle
    public List<Cue> getCues(long j) {
        if (this.kind != 1 && this.kind != 2 && j < 0) {
            return Collections.emptyList();
        }
        return this.cues;
    }
}
