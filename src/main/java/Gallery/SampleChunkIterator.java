/*
 * Walks a table of offsets, one entry per advance call, alongside a run table that tells at which
 * index chunkIndex takes a new value. Callers build the iterator from both tables, then call
 * advance until it returns false, reading offset and chunkIndex after each true result. The offset
 * comes from one of two reads, selected by useLongOffsets.
 */
package Gallery;

import com.google.android.exoplayer2.ParserException;
import com.google.android.exoplayer2.extractor.ExtractorUtil;
import com.google.android.exoplayer2.util.ParsableByteArray;

public final class SampleChunkIterator {
    public long offset;
    public int chunkIndex;
    public final int chunkCount;
    public int nextChunkStart;
    public int remainingEntries;
    public int sampleIndex;
    public final ParsableByteArray sampleTable;
    public final ParsableByteArray chunkTable;
    public final boolean useLongOffsets;

    public SampleChunkIterator(ParsableByteArray parsableByteArray, ParsableByteArray parsableByteArray2, boolean z) throws ParserException {
        chunkTable = parsableByteArray;
        sampleTable = parsableByteArray2;
        useLongOffsets = z;
        parsableByteArray2.z(12);
        chunkCount = parsableByteArray2.s();
        parsableByteArray.z(12);
        remainingEntries = parsableByteArray.s();
        // The first value read after the entry count must equal 1, or construction fails with the
        // message first_chunk must be 1.
        ExtractorUtil.a("first_chunk must be 1", parsableByteArray.d() == 1);
        // Starts at -1 so that the first advance moves to index 0.
        sampleIndex = -1;
    }

    public final boolean advance() {
        int i = sampleIndex + 1;
        sampleIndex = i;
        // Returns false once every one of the chunkCount entries has been visited.
        if (i == chunkCount) {
            return false;
        }

        boolean z = useLongOffsets;
        ParsableByteArray sampleTable = this.sampleTable;
        offset = z ? sampleTable.t() : sampleTable.q();
        // nextChunkStart starts at 0, so the first advance always loads a run entry.
        if (sampleIndex == nextChunkStart) {
            ParsableByteArray parsableByteArray = this.chunkTable;
            chunkIndex = parsableByteArray.s();
            parsableByteArray.A(4);
            // The stored start is one-based and is converted to zero-based. With two entries whose
            // second start is 5, the boundary becomes 4. When no entries remain, -1 is stored,
            // which the growing sampleIndex never matches again.
            nextChunkStart = --remainingEntries > 0 ? parsableByteArray.s() - 1 : -1;
        }
        return true;
    }
}
