/*
 * Abstract base for an ExoPlayer extractor. It holds the shared parse state: track and extractor
 * outputs, a packet buffer, the current header, timestamps and flags. Subclasses supply
 * parsePayload and readTimestamp. reset(true) returns to state 0 with a fresh header and
 * previousPosition 0, while reset(false) moves to state 1 and keeps the header. Both set timeUs to
 * -1 and sampleTimeUs to 0.
 */
package Gallery;

import com.google.android.exoplayer2.ParserException;
import com.google.android.exoplayer2.extractor.ExtractorOutput;
import com.google.android.exoplayer2.extractor.TrackOutput;
import com.google.android.exoplayer2.util.ParsableByteArray;

public abstract class StreamExtractor {

    public boolean released;
    public TrackOutput trackOutput;
    public ExtractorOutput extractorOutput;

    public int state;

    public long timeUs;

    public boolean seekPending;
    public PayloadReader reader;
    public long sampleTimeUs;
    public long sampleDurationUs;

    /**
     * The buffer is final and created once, so no reset ever replaces it.
     */
    public final PacketBuffer buffer = new PacketBuffer();

    public ParsedHeader packet = new ParsedHeader(23,null);
    public long previousPosition;

    public int flags;

    public abstract boolean parsePayload(ParsableByteArray buffer, long position, ParsedHeader parsedHeader) throws ParserException;

    public abstract long readTimestamp(ParsableByteArray data);

    public void setSampleTimeUs(long sampleTimeUs) {
        this.sampleTimeUs = sampleTimeUs;
    }

    public void reset(boolean release) {
        if (release) {
            packet = new ParsedHeader(23,null);
            previousPosition = 0L;
            state = 0;
        } else {
            state = 1;
        }
        timeUs = -1L;
        sampleTimeUs = 0L;
    }
}
