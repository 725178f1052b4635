/*
 * Reads raw PCM bytes into a TrackOutput and emits them as samples made of whole frames only. Each
 * sample's timestamp comes from the frames emitted since the last seek. seek() resets the start
 * time and the counters, read() is then called repeatedly, and emitSeekPoint publishes the seek
 * map and the Format.
 */
package Gallery;

import com.google.android.exoplayer2.Format;
import com.google.android.exoplayer2.ParserException;
import com.google.android.exoplayer2.extractor.DefaultExtractorInput;
import com.google.android.exoplayer2.extractor.ExtractorOutput;
import com.google.android.exoplayer2.extractor.TrackOutput;
import com.google.android.exoplayer2.util.Util;

import java.io.EOFException;

public final class PcmExtractor implements SampleExtractor {
    public long pendingOutputStartTimeUs;
    public int pendingOutputByteCount;
    public long outputFrameCount;
    public final ExtractorOutput extractorOutput;
    public final TrackOutput trackOutput;
    public final PcmFormat pcmFormat;
    public final int maxSampleSize;
    public final Format format;

    public PcmExtractor(ExtractorOutput extractorOutput, TrackOutput trackOutput, PcmFormat pcmFormat, String str, int i) throws ParserException {
        this.extractorOutput = extractorOutput;
        this.trackOutput = trackOutput;
        this.pcmFormat = pcmFormat;
        // The constructor throws unless blockSize equals one frame. For 2 channels at 16 bits,
        // bytesPerFrame is 4.
        int bytesPerFrame = pcmFormat.channelCount * pcmFormat.bitsPerSample / 8;
        int blockSize = pcmFormat.blockSize;
        if (blockSize != bytesPerFrame) {
            throw ParserException.a(ExceptionLogger.buildMessage(50, "Expected block size: ", bytesPerFrame, "; got: ", blockSize), null);
        }
        int sampleRate = pcmFormat.sampleRate;
        int bytesPerSecond = sampleRate * bytesPerFrame;
        // Bits per second. At 44100 Hz with 4-byte frames, bytesPerSecond is 176400 and i2 is
        // 1411200, which is set on builder fields f and g.
        int i2 = bytesPerSecond * 8;
        // A sample holds at most a tenth of a second and never less than one frame: 17640 bytes in
        // the example above.
        this.maxSampleSize = Math.max(bytesPerFrame, bytesPerSecond / 10);
        Format.Builder builder = new Format.Builder();
        builder.k = str;
        builder.f = i2;
        builder.g = i2;
        builder.l = this.maxSampleSize;
        builder.x = pcmFormat.channelCount;
        builder.y = sampleRate;
        builder.z = i;
        this.format = new Format(builder);
    }

    @Override
    public final boolean read(DefaultExtractorInput defaultExtractorInput, long j) throws EOFException {
        // Input is pulled until j bytes are consumed or the sample buffer is full. A return of -1
        // from e ends the loop by zeroing j.
        while (j > 0 && this.pendingOutputByteCount < this.maxSampleSize) {
            int bytesToRead = (int) Math.min(this.maxSampleSize - this.pendingOutputByteCount, j);
            int e = this.trackOutput.e(defaultExtractorInput, bytesToRead, true);
            if (e == -1) {
                j = 0;
            } else {
                this.pendingOutputByteCount += e;
                j -= e;
            }
        }
        PcmFormat pcmFormat = this.pcmFormat;
        int blockSize = pcmFormat.blockSize;
        // Only whole frames are emitted. With 17642 pending bytes and a block size of 4, 4410
        // frames (17640 bytes) are sent and 2 bytes stay pending.
        int pendingFrames = this.pendingOutputByteCount / blockSize;
        if (pendingFrames > 0) {
            // The timestamp counts from the seek start time, using outputFrameCount from before
            // this sample, so the first sample after a seek starts exactly at that time.
            long timeUs = this.pendingOutputStartTimeUs + Util.y(this.outputFrameCount, 1000000L, pcmFormat.sampleRate);
            int size = pendingFrames * blockSize;
            int offset = this.pendingOutputByteCount - size;
            this.trackOutput.f(timeUs, 1, size, offset, null);
            this.outputFrameCount += pendingFrames;
            this.pendingOutputByteCount = offset;
        }
        // Returns true once the requested bytes are used up or the input has ended.
        return j <= 0;
    }

    @Override
    public final void emitSeekPoint(int i, long j) {
        BlockInfo blockInfo = new BlockInfo(this.pcmFormat, 1, i, j);
        this.extractorOutput.h(blockInfo);
        this.trackOutput.d(this.format);
    }

    @Override
    public final void seek(long j) {
        this.pendingOutputStartTimeUs = j;
        this.pendingOutputByteCount = 0;
        this.outputFrameCount = 0L;
    }
}
