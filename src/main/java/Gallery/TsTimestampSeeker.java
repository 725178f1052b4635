/*
 * Timestamp seeker for a transport-stream binary search. a peeks a window starting at input.d into
 * the reused packet buffer and walks it in 188-byte packets, each starting at a 'G' sync byte. It
 * reads each packet's timestamp for pid through TsUtil.a and adjusts it with the
 * TimestampAdjuster. The result depends on where the target falls among those timestamps. b hands
 * Util.f to the buffer's x.
 */
package Gallery;

import com.google.android.exoplayer2.extractor.BinarySearchSeeker;
import com.google.android.exoplayer2.extractor.DefaultExtractorInput;
import com.google.android.exoplayer2.extractor.ts.TsUtil;
import com.google.android.exoplayer2.util.ParsableByteArray;
import com.google.android.exoplayer2.util.TimestampAdjuster;
import com.google.android.exoplayer2.util.Util;

public final class TsTimestampSeeker implements BinarySearchSeeker.TimestampSeeker {
    public final ParsableByteArray packetBuffer;
    public final int pid;
    public final int searchBytes;
    public final TimestampAdjuster timestampAdjuster;

    public TsTimestampSeeker(int pid, TimestampAdjuster timestampAdjuster, int searchBytes) {
        this.pid = pid;
        this.timestampAdjuster = timestampAdjuster;
        this.searchBytes = searchBytes;
        this.packetBuffer = new ParsableByteArray();
    }

    @Override
    public final BinarySearchSeeker.TimestampSearchResult a(DefaultExtractorInput input, long targetTimestamp) {
        long lastPcrPosition = -1;
        // This value stands for "no timestamp" throughout the method; a TsUtil.a result equal to
        // it is skipped.
        long lastPcrTimestamp = -9223372036854775807L;
        long lastPacketEnd = -1;
        ParsableByteArray parsableByteArray = this.packetBuffer;
        long searchStart = input.d;
        // The window is searchBytes long or whatever remains up to input.c, whichever is smaller;
        // for example searchBytes 1000 with 600 left gives 600, so the cast to int cannot
        // overflow.
        int bytesToSearch = (int) Math.min((long) this.searchBytes, input.c - searchStart);
        parsableByteArray.w(bytesToSearch);
        input.peekFully(parsableByteArray.a, 0, bytesToSearch, false);
        int limit = parsableByteArray.c;
        // Scanning continues while at least one full 188-byte packet remains unread.
        while (parsableByteArray.a() >= 188) {
            byte[] data = parsableByteArray.a;
            int syncPosition = parsableByteArray.b;
            // Advance to the next TS sync byte
            while (syncPosition < limit && data[syncPosition] != 'G') {
                syncPosition++;
            }
            int packetEnd = syncPosition + 188;
            // A sync byte too close to the end to hold a full packet ends the scan.
            if (packetEnd > limit) {
                break;
            }
            long pcrValue = TsUtil.a(parsableByteArray, syncPosition, this.pid);
            if (pcrValue != -9223372036854775807L) {
                long pcrTimestamp = this.timestampAdjuster.b(pcrValue);
                // First timestamp past the target: with no earlier one, the result carries this
                // timestamp and the window start. Otherwise it points at the last packet whose
                // timestamp was below the target.
                if (pcrTimestamp > targetTimestamp) {
                    if (lastPcrTimestamp == -9223372036854775807L) {
                        return new BinarySearchSeeker.TimestampSearchResult(-1, pcrTimestamp, searchStart);
                    }
                    return new BinarySearchSeeker.TimestampSearchResult(0, -9223372036854775807L, searchStart + lastPcrPosition);
                } else if (100000 + pcrTimestamp > targetTimestamp) {
                    return new BinarySearchSeeker.TimestampSearchResult(0, -9223372036854775807L, searchStart + ((long) syncPosition));
                } else {
                    // Positions are kept relative to the window and have searchStart added when
                    // returned.
                    long pcrPosition = ((long) syncPosition);
                    lastPcrTimestamp = pcrTimestamp;
                    lastPcrPosition = pcrPosition;
                }
            }
            // Moves past this packet; lastPacketEnd remembers where the last full packet ended.
            parsableByteArray.z(packetEnd);
            lastPacketEnd = (long) packetEnd;
        }
        // Every timestamp found was too early: report the last one and the end of the last full
        // packet. With no timestamps at all, the shared result d is returned.
        if (lastPcrTimestamp != -9223372036854775807L) {
            return new BinarySearchSeeker.TimestampSearchResult(-2, lastPcrTimestamp, searchStart + lastPacketEnd);
        }
        return BinarySearchSeeker.TimestampSearchResult.d;
    }

    @Override
    public final void b() {
        byte[] emptyBytes = Util.f;
        ParsableByteArray parsableByteArray = this.packetBuffer;
        parsableByteArray.getClass();
        parsableByteArray.x(emptyBytes, emptyBytes.length);
    }
}
