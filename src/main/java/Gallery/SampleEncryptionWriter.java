/*
 * Follows one track's position inside a fragmented MP4 fragment and writes each sample's
 * encryption data to a TrackOutput ahead of the sample. getEncryptionBox picks the box that
 * applies. allocateSampleEncryptionBuffers then writes the signal byte, the initialization vector
 * and, if needed, a subsample map. advanceSubsample steps the sample and run counters, and
 * resetState clears the fragment state and counters. These methods share the fragment, the three
 * counters and the scratch buffers.
 */
package Gallery;

import com.google.android.exoplayer2.extractor.TrackOutput;
import com.google.android.exoplayer2.extractor.mp4.TrackEncryptionBox;
import com.google.android.exoplayer2.util.ParsableByteArray;

public final class SampleEncryptionWriter {
    public boolean encrypting;
    public TrackData trackData;
    public SampleDefaults sampleDefaults;
    public final TrackOutput output;
    public int sampleCounter;
    /**
     * Index of the current sample within the fragment; it indexes
     * sampleHasSubsampleEncryptionTable.
     */
    public int sampleIndex;
    /**
     * Despite its name, this is used as the index of the current run in trunLength.
     */
    public int subsampleIndex;
    /**
     * Position of the current sample within the current run.
     */
    public int subsampleOffset;
    public final TrackFragment fragment = new TrackFragment();
    public final ParsableByteArray subsampleBuffer = new ParsableByteArray();
    public final ParsableByteArray signalBuffer = new ParsableByteArray(1);
    public final ParsableByteArray encryptedDataBuffer = new ParsableByteArray();

    public SampleEncryptionWriter(TrackOutput trackOutput, TrackData trackData, SampleDefaults sampleDefaults) {
        this.output = trackOutput;
        this.trackData = trackData;
        this.sampleDefaults = sampleDefaults;
        this.trackData = trackData;
        this.sampleDefaults = sampleDefaults;
        // The track's format is declared to the output once, at construction.
        trackOutput.format(trackData.track.format);
        resetState();
    }

    public final TrackEncryptionBox getEncryptionBox() {
        TrackEncryptionBox[] encryptionBoxes;
        if (!this.encrypting) {
            return null;
        }
        TrackFragment trackFragment = this.fragment;
        int descriptionIndex = trackFragment.header.sampleDescriptionIndex;
        TrackEncryptionBox encryptionBox = trackFragment.trackEncryptionBox;
        // A box set on the fragment wins; otherwise the track's box for the fragment's sample
        // description index is used, when the track has any.
        if (encryptionBox == null) {
            encryptionBoxes = this.trackData.track.sampleDescriptionEncryptionBoxes;
            if (encryptionBoxes == null) {
                encryptionBox = null;
            } else {
                encryptionBox = encryptionBoxes[descriptionIndex];
            }
        }
        // An absent or unencrypted box yields null, so no encryption data is written for the
        // sample.
        if (encryptionBox == null || !encryptionBox.isEncrypted) {
            return null;
        }
        return encryptionBox;
    }

    /**
     * Writes the signal byte, the initialization vector and, when needed, the subsample data of the
     * current sample. Returns the number of bytes written.
     */
    public final int allocateSampleEncryptionBuffers(int sampleSize, int clearHeaderSize) {
        int writeSubsamples;
        TrackFragment trackFragment = this.fragment;
        TrackEncryptionBox encryptionBox = getEncryptionBox();
        if (encryptionBox == null) {
            return 0;
        }
        ParsableByteArray vectorData;
        int vectorSize = encryptionBox.perSampleIvSize;
        // A nonzero per-sample IV size means the vector comes from the fragment's encryption data.
        // Otherwise the constant default vector is loaded into a scratch buffer, and its length
        // becomes the size.
        if (vectorSize != 0) {
            vectorData = trackFragment.sampleEncryptionData;
        } else {
            byte[] defaultVector = encryptionBox.defaultInitializationVector;
            vectorData = this.encryptedDataBuffer;
            vectorData.reset(defaultVector, defaultVector.length);
            vectorSize = defaultVector.length;
        }
        boolean definesEncryptionData = trackFragment.definesEncryptionData;
        int currentSample = this.sampleIndex;
        boolean hasSubsampleData = definesEncryptionData && trackFragment.sampleHasSubsampleEncryptionTable[currentSample];
        if (!hasSubsampleData && clearHeaderSize == 0) {
            writeSubsamples = 0;
        } else {
            writeSubsamples = 1;
        }
        // The low bits hold the IV size, and bit 0x80 flags that a subsample map follows. Example:
        // an 8-byte vector with a map gives 136.
        this.signalBuffer.data[0] = (byte) (vectorSize | (writeSubsamples != 0 ? 128 : 0));
        this.signalBuffer.z(0);
        TrackOutput trackOutput = this.output;
        trackOutput.sampleData(this.signalBuffer, 1);
        trackOutput.sampleData(vectorData, vectorSize);
        if (writeSubsamples == 0) {
            // Without a subsample map, the bytes written are one signal byte plus the vector.
            return vectorSize + 1;
        }
        if (!hasSubsampleData) {
            // With no table in the fragment but a clear header, one subsample is built. Bytes 0-1
            // hold the count 1, bytes 2-3 the clear bytes and bytes 4-7 the sampleSize big-endian.
            // Example: header 5 and size 1000 give 00 01 00 05 00 00 03 E8.
            ParsableByteArray clearData = this.subsampleBuffer;
            clearData.w(8);
            byte[] bytes = clearData.data;
            bytes[0] = 0;
            bytes[1] = 1;
            bytes[2] = 0;
            bytes[3] = (byte) (clearHeaderSize & 255);
            bytes[4] = (byte) ((sampleSize >> 24) & 255);
            bytes[5] = (byte) ((sampleSize >> 16) & 255);
            bytes[6] = (byte) ((sampleSize >> 8) & 255);
            bytes[7] = (byte) (sampleSize & 255);
            trackOutput.sampleData(clearData, 8);
            return vectorSize + 9;
        }
        ParsableByteArray subsampleData = trackFragment.sampleEncryptionData;
        int subsampleCount = subsampleData.u();
        subsampleData.A(-2);
        // Two bytes of count plus six bytes per subsample. Example: 3 subsamples give 20 bytes.
        int subsampleDataLength = (subsampleCount * 6) + 2;
        // The clear header is added to the first subsample's big-endian clear count in a copy,
        // leaving the fragment's data as it was. Example: 10 clear bytes plus a header of 5 become
        // 15.
        if (clearHeaderSize != 0) {
            ParsableByteArray adjustedData = this.subsampleBuffer;
            adjustedData.w(subsampleDataLength);
            byte[] bytes = adjustedData.data;
            subsampleData.readBytes(bytes, 0, subsampleDataLength);
            int clearBytes = ((bytes[2] & 255) << 8) | (bytes[3] & 255);
            int adjustedClearBytes = clearBytes + clearHeaderSize;
            bytes[2] = (byte) ((adjustedClearBytes >> 8) & 255);
            bytes[3] = (byte) (adjustedClearBytes & 255);
            subsampleData = adjustedData;
        }
        trackOutput.sampleData(subsampleData, subsampleDataLength);
        return vectorSize + 1 + subsampleDataLength;
    }

    /** Moves to the next sample; returns whether the current run still has samples left. */
    public final boolean advanceSubsample() {
        this.sampleIndex++;
        // When not encrypting, only sampleIndex moves, and the run counters stay as they are.
        if (!this.encrypting) {
            return false;
        }
        int offset = this.subsampleOffset + 1;
        this.subsampleOffset = offset;
        int[] runLengths = this.fragment.trunLength;
        int runIndex = this.subsampleIndex;
        // Reaching the run's length moves to the next run at offset 0. Example: with trunLength
        // [3, 2], the third call in run 0 switches to run 1.
        if (offset == runLengths[runIndex]) {
            this.subsampleIndex = runIndex + 1;
            this.subsampleOffset = 0;
            return false;
        }
        return true;
    }

    /**
     * Called from the constructor, so a new writer starts at the first sample with encrypting off.
     * Clearing trackEncryptionBox makes getEncryptionBox fall back to the track's boxes.
     */
    public final void resetState() {
        TrackFragment trackFragment = this.fragment;
        trackFragment.trunCount = 0;
        trackFragment.nextFragmentDecodeTime = 0L;
        trackFragment.nextFragmentDecodeTimeIncludesMoov = false;
        trackFragment.definesEncryptionData = false;
        trackFragment.sampleEncryptionDataNeedsFill = false;
        trackFragment.trackEncryptionBox = null;
        this.sampleIndex = 0;
        this.subsampleIndex = 0;
        this.subsampleOffset = 0;
        this.sampleCounter = 0;
        this.encrypting = false;
    }
}
