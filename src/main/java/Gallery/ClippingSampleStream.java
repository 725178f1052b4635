/*
 * Wraps a SampleStream for a ClippingMediaPeriod. While the period's a() is true, reads and skips
 * return nothing and the stream is not ready. Format reads can have their D and E values zeroed
 * according to the clip bounds. Samples at or past the clip end h turn into an end of stream that
 * then repeats.
 */
package Gallery;

import com.google.android.exoplayer2.Format;
import com.google.android.exoplayer2.FormatHolder;
import com.google.android.exoplayer2.decoder.DecoderInputBuffer;
import com.google.android.exoplayer2.source.ClippingMediaPeriod;
import com.google.android.exoplayer2.source.SampleStream;

public final class ClippingSampleStream implements SampleStream {
    @Override
    public final void maybeThrowError() {
        this.sampleStream.maybeThrowError();
    }

    @Override
    public final int readData(final FormatHolder formatHolder, final DecoderInputBuffer decoderInputBuffer, final int n) {
        final ClippingMediaPeriod clippingMediaPeriod = this.clippingMediaPeriod;
        // -3, -4 and -5 are ExoPlayer's nothing-read, buffer-read and format-read results; flag 4
        // marks end of stream.
        if (clippingMediaPeriod.a()) {
            return -3;
        }
        // Once sent, end of stream repeats on every later read without touching the wrapped
        // stream.
        if (this.sentEndOfStream) {
            decoderInputBuffer.b = 4;
            return -4;
        }
        final int data = this.sampleStream.readData(formatHolder, decoderInputBuffer, n);
        if (data == -5) {
            final Format format = formatHolder.b;
            final int e = format.E;
            final int d = format.D;
            // D survives only when the period's g is 0, and E only when h is Long.MIN_VALUE; for
            // example, D 1024 and E 576 with g 2000000 and h unset give A 0 and B 576.
            if (d != 0 || e != 0) {
                int c;
                if (clippingMediaPeriod.g != 0L) {
                    c = 0;
                }
                else {
                    c = d;
                }
                int c2;
                if (clippingMediaPeriod.h != Long.MIN_VALUE) {
                    c2 = 0;
                }
                else {
                    c2 = e;
                }
                final Format.Builder c3 = format.c();
                c3.A = c;
                c3.B = c2;
                formatHolder.b = c3.a();
            }
            return -5;
        }
        // Past the clipping end: report end of stream from now on
        final long h = clippingMediaPeriod.h;
        if (h != Long.MIN_VALUE) {
            // For example, with h at 10000000, a sample whose g is 10000000 becomes end of stream.
            if (data == -4 && decoderInputBuffer.g >= h) {
                decoderInputBuffer.c();
                decoderInputBuffer.b = 4;
                this.sentEndOfStream = true;
                return -4;
            }
            // A read that returns nothing also ends the stream when the period's buffered position
            // is Long.MIN_VALUE and the buffer's f is false.
            if (data == -3) {
                final long bufferedPositionUs = clippingMediaPeriod.getBufferedPositionUs();
                final long min_VALUE = Long.MIN_VALUE;
                if (bufferedPositionUs == min_VALUE && !decoderInputBuffer.f) {
                    decoderInputBuffer.c();
                    decoderInputBuffer.b = 4;
                    this.sentEndOfStream = true;
                    return -4;
                }
            }
        }
        return data;
    }

    @Override
    public final int skipData(final long n) {
        if (this.clippingMediaPeriod.a()) {
            return -3;
        }
        return this.sampleStream.skipData(n);
    }

    @Override
    public final boolean isReady() {
        return !this.clippingMediaPeriod.a() && this.sampleStream.isReady();
    }

    public ClippingSampleStream(final ClippingMediaPeriod clippingMediaPeriod, final SampleStream sampleStream) {
        this.clippingMediaPeriod = clippingMediaPeriod;
        this.sampleStream = sampleStream;
    }

    /**
     * Never cleared by this class.
     */
    public boolean sentEndOfStream;

    public final ClippingMediaPeriod clippingMediaPeriod;

    public final SampleStream sampleStream;
}
