/*
 * Keeps fixed pools of subtitle buffers around a subclass's decoding. A caller takes an input
 * buffer with dequeueInputBuffer, fills it and returns that same buffer to queueInputBuffer, which
 * puts it in a priority queue. dequeueOutputBuffer consumes queued buffers whose g is at or below
 * positionUs and hands each to decodeInputBuffer. Once hasNewSubtitle is true, it fills a spare
 * output buffer with createSubtitle's cues. Consumed inputs go back to availableInputBuffers, and
 * flush also sends back the queued and pending ones.
 */
package Gallery;

import com.google.android.exoplayer2.decoder.DecoderInputBuffer;
import com.google.android.exoplayer2.text.SubtitleDecoder;
import com.google.android.exoplayer2.text.SubtitleInputBuffer;
import com.google.android.exoplayer2.text.SubtitleOutputBuffer;
import com.google.android.exoplayer2.util.Assertions;
import com.google.android.exoplayer2.util.Util;

import java.util.ArrayDeque;
import java.util.PriorityQueue;

public abstract class AbstractSubtitleDecoder implements SubtitleDecoder {
    /**
     * The buffer taken is kept in pendingInput until queueInputBuffer takes it back; null comes
     * back when every pooled buffer is queued or pending.
     */
    @Override
    public final Object dequeueInputBuffer() {
        Assertions.d(this.pendingInput == null);
        QueuedInputBuffer inputBuffer = null;
        final ArrayDeque availableInputBuffers = this.availableInputBuffers;
        if (!availableInputBuffers.isEmpty()) {
            inputBuffer = (QueuedInputBuffer) availableInputBuffers.pollFirst();
            this.pendingInput = inputBuffer;
        }
        return inputBuffer;
    }

    @Override
    public final void queueInputBuffer(DecoderInputBuffer subtitleInputBuffer) {
        subtitleInputBuffer = (SubtitleInputBuffer)subtitleInputBuffer;
        Assertions.a(subtitleInputBuffer == this.pendingInput);
        final QueuedInputBuffer decoderInputBuffer = (QueuedInputBuffer)subtitleInputBuffer;
        // A buffer for which b(Integer.MIN_VALUE) holds goes straight back to the pool without a
        // sequence number.
        if (decoderInputBuffer.b(Integer.MIN_VALUE)) {
            decoderInputBuffer.c();
            this.availableInputBuffers.add((Object)decoderInputBuffer);
        }
        else {
            // Numbers rise with each queued buffer, 0, 1, 2 and so on, until flush resets them to
            // 0.
            decoderInputBuffer.sequenceNumber = this.nextSequence++;
            this.queuedInputBuffers.add(decoderInputBuffer);
        }
        // Cleared in both branches, so flush no longer treats the buffer as pending.
        this.pendingInput = null;
    }

    @Override
    public SubtitleOutputBuffer dequeueOutputBuffer() {
        final ArrayDeque availableOutputBuffers = this.availableOutputBuffers;
        final SubtitleOutputBuffer subtitleOutputBuffer = null;
        // Without a free output buffer nothing is decoded and the queued inputs stay put.
        if (availableOutputBuffers.isEmpty()) {
            return null;
        }
        final PriorityQueue queuedInputBuffers = this.queuedInputBuffers;
        SubtitleOutputBuffer subtitleOutputBuffer2;
        while (true) {
            subtitleOutputBuffer2 = subtitleOutputBuffer;
            if (queuedInputBuffers.isEmpty()) {
                break;
            }
            final QueuedInputBuffer decoderInputBuffer = (QueuedInputBuffer)queuedInputBuffers.peek();
            final int i = Util.a;
            // Stops at the first head whose g is past positionUs; with positionUs 5000 and heads
            // at 3000 and 7000, only the 3000 buffer is consumed.
            if (decoderInputBuffer.g > this.positionUs) {
                subtitleOutputBuffer2 = subtitleOutputBuffer;
                break;
            }
            final QueuedInputBuffer availableInputBuffers = (QueuedInputBuffer)queuedInputBuffers.poll();
            // On b(4) decoding is skipped, and an output buffer marked with a(4) is returned
            // instead.
            if (availableInputBuffers.b(4)) {
                subtitleOutputBuffer2 = (SubtitleOutputBuffer)availableOutputBuffers.pollFirst();
                subtitleOutputBuffer2.a(4);
                availableInputBuffers.c();
                this.availableInputBuffers.add((Object)availableInputBuffers);
                break;
            }
            this.decodeInputBuffer(availableInputBuffers);
            // An output buffer is used only when new cues exist; its c and g both take the input's
            // g.
            if (this.hasNewSubtitle()) {
                final SubtitleCues subtitle = this.createSubtitle();
                final SubtitleOutputBuffer subtitleOutputBuffer3 = (SubtitleOutputBuffer)availableOutputBuffers.pollFirst();
                final long g = availableInputBuffers.g;
                subtitleOutputBuffer3.c = g;
                subtitleOutputBuffer3.f = subtitle;
                subtitleOutputBuffer3.g = g;
                availableInputBuffers.c();
                this.availableInputBuffers.add((Object)availableInputBuffers);
                subtitleOutputBuffer2 = subtitleOutputBuffer3;
                break;
            }
            availableInputBuffers.c();
            this.availableInputBuffers.add((Object)availableInputBuffers);
        }
        return subtitleOutputBuffer2;
    }

    @Override
    public void release() {
    }

    @Override
    public final void setPositionUs(final long positionUs) {
        this.positionUs = positionUs;
    }

    /**
     * Called for each due input not marked b(4), just before hasNewSubtitle is asked.
     */
    public abstract void decodeInputBuffer(final QueuedInputBuffer p0);

    public abstract SubtitleCues createSubtitle();

    public abstract boolean hasNewSubtitle();

    /**
     * Ten input buffers and two output buffers are made once, and each output buffer gets its own
     * owner built from this decoder.
     */
    public AbstractSubtitleDecoder() {
        this.availableInputBuffers = new ArrayDeque();
        for (int i = 0; i < 10; ++i) {
            this.availableInputBuffers.add(new QueuedInputBuffer());
        }
        this.availableOutputBuffers = new ArrayDeque();
        for (int j = 0; j < 2; ++j) {
            final com.facebook.gamingservices.a_2 a_2 = new com.facebook.gamingservices.a_2(this, 22);
            final OwnedSubtitleBuffer subtitleOutputBuffer = new OwnedSubtitleBuffer();
            subtitleOutputBuffer.owner = a_2;
            this.availableOutputBuffers.add((Object)subtitleOutputBuffer);
        }
        this.queuedInputBuffers = new PriorityQueue();
    }

    /**
     * Resets sequence numbering and positionUs to 0 and returns every queued buffer plus the
     * pending one to availableInputBuffers; output buffers are not touched.
     */
    @Override
    public void flush() {
        this.nextSequence = 0L;
        this.positionUs = 0L;
        ArrayDeque availableInputBuffers;
        while (true) {
            final PriorityQueue queuedInputBuffers = this.queuedInputBuffers;
            final boolean empty = queuedInputBuffers.isEmpty();
            availableInputBuffers = this.availableInputBuffers;
            if (empty) {
                break;
            }
            final DecoderInputBuffer decoderInputBuffer = (QueuedInputBuffer)queuedInputBuffers.poll();
            final int i = Util.a;
            decoderInputBuffer.c();
            availableInputBuffers.add((Object)decoderInputBuffer);
        }
        final DecoderInputBuffer pendingInput = this.pendingInput;
        if (pendingInput != null) {
            pendingInput.c();
            availableInputBuffers.add((Object)pendingInput);
            this.pendingInput = null;
        }
    }

    public final ArrayDeque availableInputBuffers;

    public final ArrayDeque availableOutputBuffers;

    public final PriorityQueue queuedInputBuffers;

    /**
     * Set between dequeueInputBuffer and queueInputBuffer, null otherwise.
     */
    public QueuedInputBuffer pendingInput;

    public long nextSequence;

    public long positionUs;
}
