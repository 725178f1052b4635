/*
 * Subtitle output buffer that returns itself to its owner on release; owner has to be set before
 * release is called, or the call throws.
 */
package Gallery;

import com.google.android.exoplayer2.decoder.OutputBuffer;
import com.google.android.exoplayer2.text.SubtitleOutputBuffer;

public final class OwnedSubtitleBuffer extends SubtitleOutputBuffer
{
    public OutputBuffer.Owner owner;

    @Override
    public final void release() {
        this.owner.releaseOutputBuffer(this);
    }
}
