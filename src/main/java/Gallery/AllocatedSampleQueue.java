package Gallery;

import android.media.MediaCodec;

import com.google.android.exoplayer2.decoder.CryptoInfo;
import com.google.android.exoplayer2.decoder.DecoderInputBuffer;
import com.google.android.exoplayer2.extractor.TrackOutput;
import com.google.android.exoplayer2.upstream.Allocation;
import com.google.android.exoplayer2.upstream.Allocator;
import com.google.android.exoplayer2.util.ParsableByteArray;
import com.google.android.exoplayer2.util.Util;

import java.nio.ByteBuffer;
import java.util.Arrays;

/**
 * Holds sample bytes in a singly linked list of fixed-size allocation nodes addressed by absolute
 * stream position. firstAllocationNode is the oldest kept node, readAllocationNode is where
 * reading resumes, and writeAllocationNode is where the next bytes go.
 */
public final class AllocatedSampleQueue {
    public final ParsableByteArray scratch = new ParsableByteArray(32);

    public final Allocator allocator;
    public final int individualAllocationLength;

    public long totalBytesWritten;

    public AllocationNode writeAllocationNode;

    /**
     * @param allocator An {@link Allocator} from which allocations for sample data can be obtained.
     */
    public AllocatedSampleQueue(Allocator allocator) {
        this.allocator = allocator;
        individualAllocationLength = allocator.getIndividualAllocationLength();
        // The first node starts at position 0. All three cursors start on it, so an empty queue
        // has first, read and write on the same node.
        firstAllocationNode = new AllocationNode(0, individualAllocationLength);
        readAllocationNode = firstAllocationNode;
        writeAllocationNode = firstAllocationNode;
    }
    public AllocationNode firstAllocationNode;
    public AllocationNode readAllocationNode;


    /**
     * Copies length bytes starting at absolutePosition into target, crossing node boundaries as
     * needed. Returns the node holding the next unread position, so callers can chain reads
     * without rescanning. Every node up to absolutePosition + length must already be linked.
     */
    public static AllocationNode readDoNativeCrypto(
            AllocationNode node, long absolutePosition, ByteBuffer target, int length) {
        // Skip to the node that contains the position.
        while (absolutePosition >= node.endPosition) {
            node = node.next;
        }
        while (length > 0) {
            // The int cast is safe because the span left inside one node never exceeds its length.
            // Example: node [0, 64), position 60, length 10 copies 4 bytes here and 6 from the
            // next node.
            int bytesToCopy = Math.min(length, (int) (node.endPosition - absolutePosition));
            Allocation allocation = node.allocation;
            // The source index is the offset within the node plus allocation.offset, because an
            // allocation may start partway into its data array.
            target.put(allocation.data, (int) (absolutePosition - node.startPosition) + allocation.offset, bytesToCopy);
            length -= bytesToCopy;
            absolutePosition += bytesToCopy;
            // Advance only on an exact node end, so the returned node still holds the next byte. A
            // read ending mid-node returns the same node.
            if (absolutePosition == node.endPosition) {
                node = node.next;
            }
        }
        return node;
    }

    /**
     * Same walk as readDoNativeCrypto, but fills a byte array from index 0. A length of 0 copies
     * nothing but still skips to the node containing absolutePosition.
     */
    public static AllocationNode copyBytes(
            AllocationNode node, long absolutePosition, byte[] target, int length) {
        // Skip to the node that contains the position.
        while (absolutePosition >= node.endPosition) {
            node = node.next;
        }
        int bytesLeftToRead = length;
        while (bytesLeftToRead > 0) {
            int bytesToCopy = Math.min(bytesLeftToRead, (int) (node.endPosition - absolutePosition));
            Allocation allocation = node.allocation;
            System.arraycopy(allocation.data, (int) (absolutePosition - node.startPosition) + allocation.offset,
                    target, length - bytesLeftToRead, bytesToCopy);
            bytesLeftToRead -= bytesToCopy;
            absolutePosition += bytesToCopy;
            if (absolutePosition == node.endPosition) {
                node = node.next;
            }
        }
        return node;
    }

    /**
     * Reads one sample starting at sampleHolder.offset and moves sampleHolder.offset and size past
     * every byte consumed. An encrypted sample starts with a header: a signal byte, the IV, an
     * optional subsample count and 6 bytes per subsample. With supplemental data, the sample is a
     * length field, the main data, then the supplemental bytes.
     */
    public static AllocationNode readSampleData(AllocationNode node, DecoderInputBuffer buffer, SampleHolder sampleHolder, ParsableByteArray scratchData) {
        // Encrypted sample flag.
        if (buffer.b(1073741824)) {
            long offset = sampleHolder.offset;

            // Read the signal byte.
            scratchData.w(1);
            node = copyBytes(node, offset, scratchData.a, 1);
            offset++;
            byte signalByte = scratchData.a[0];
            boolean subsampleEncryption = (signalByte & 0x80) != 0;
            int ivSize = signalByte & 0x7F;

            // Read the initialization vector.
            CryptoInfo cryptoInfo = buffer.c;
            if (cryptoInfo.a == null) {
                cryptoInfo.a = new byte[16];
            } else {
                // Zero-initialize the IV. The code below will only write to the first
                // ivSize bytes, so there will still be zeroes in the last (16 - ivSize)
                // bytes.
                Arrays.fill(cryptoInfo.a, (byte) 0);
            }
            node = copyBytes(node, offset, cryptoInfo.a, ivSize);
            offset += ivSize;

            // Read the subsample count, if present.
            int subsampleCount;
            if (subsampleEncryption) {
                scratchData.w(2);
                node = copyBytes(node, offset, scratchData.a, 2);
                offset += 2;
                subsampleCount = scratchData.u();
            } else {
                // Without subsample encryption, the whole remaining sample counts as one subsample
                // with no clear bytes.
                subsampleCount = 1;
            }

            // Write the clear and encrypted subsample sizes.
            int[] clearDataSizes = cryptoInfo.d;
            // Arrays are reused when long enough, so they may be longer than subsampleCount.
            // Consumers must read the count, not the array length.
            if (clearDataSizes == null || clearDataSizes.length < subsampleCount) {
                clearDataSizes = new int[subsampleCount];
            }
            int[] encryptedDataSizes = cryptoInfo.e;
            if (encryptedDataSizes == null || encryptedDataSizes.length < subsampleCount) {
                encryptedDataSizes = new int[subsampleCount];
            }
            if (subsampleEncryption) {
                int subsampleDataLength = 6 * subsampleCount;
                scratchData.w(subsampleDataLength);
                node = copyBytes(node, offset, scratchData.a, subsampleDataLength);
                offset += subsampleDataLength;
                scratchData.z(0);
                for (int i = 0; i < subsampleCount; i++) {
                    clearDataSizes[i] = scratchData.u();
                    encryptedDataSizes[i] = scratchData.s();
                }
            } else {
                clearDataSizes[0] = 0;
                // Example: size 100 with a 1-byte signal and an 8-byte IV advances offset by 9,
                // giving 91 encrypted bytes.
                encryptedDataSizes[0] = sampleHolder.size - (int) (offset - sampleHolder.offset);
            }

            // Populate the cryptoInfo.
            TrackOutput.CryptoData cryptoData = sampleHolder.cryptoData;
            byte[] key = cryptoData.b;
            byte[] iv = cryptoInfo.a;
            cryptoInfo.f = subsampleCount;
            cryptoInfo.d = clearDataSizes;
            cryptoInfo.e = encryptedDataSizes;
            cryptoInfo.b = key;
            cryptoInfo.a = iv;
            int mode = cryptoInfo.c = cryptoData.a;
            int encryptedBlocks = cryptoInfo.g = cryptoData.c;
            int clearBlocks = cryptoInfo.h = cryptoData.d;
            MediaCodec.CryptoInfo frameworkCryptoInfo = cryptoInfo.i;
            frameworkCryptoInfo.numSubSamples = subsampleCount;
            frameworkCryptoInfo.numBytesOfClearData = clearDataSizes;
            frameworkCryptoInfo.numBytesOfEncryptedData = encryptedDataSizes;
            frameworkCryptoInfo.key = key;
            frameworkCryptoInfo.iv = iv;
            frameworkCryptoInfo.mode = mode;
            // The framework object gets the block pattern only on this branch. Otherwise
            // encryptedBlocks and clearBlocks stay only on cryptoInfo.
            if (Util.a >= 24) {
                CryptoPatternHolder patternHolder = cryptoInfo.j;
                MediaCodec.CryptoInfo.Pattern pattern = patternHolder.pattern;
                pattern.set(encryptedBlocks, clearBlocks);
                patternHolder.frameworkCryptoInfo.setPattern(pattern);
            }

            // Adjust the offset and size to take into account the bytes read.
            int bytesRead = (int) (offset - sampleHolder.offset);
            sampleHolder.offset += bytesRead;
            sampleHolder.size -= bytesRead;
        }

        // Supplemental data flag.
        if (buffer.b(268435456)) {
            // Read the length of the sample data that precedes the supplemental data.
            scratchData.w(4);
            // Example: size 54. The 4 length bytes leave 50; with length 30, 30 bytes go to
            // buffer.d and the remaining 20 become supplemental data.
            node = copyBytes(node, sampleHolder.offset, scratchData.a, 4);
            int length = scratchData.s();
            sampleHolder.offset += 4;
            sampleHolder.size -= 4;
            buffer.e(length);
            node = readDoNativeCrypto(node, sampleHolder.offset, buffer.d, length);
            sampleHolder.offset += length;
            sampleHolder.size -= length;
            ByteBuffer supplementalData = buffer.h;
            // The existing buffer is reused only if it can hold the remaining bytes. clear()
            // resets its position so writing starts at 0; otherwise a buffer of exactly the
            // remaining size is made.
            if (supplementalData != null && supplementalData.capacity() >= sampleHolder.size) {
                supplementalData.clear();
            } else {
                buffer.h = ByteBuffer.allocate(sampleHolder.size);
            }
            node = readDoNativeCrypto(node, sampleHolder.offset, buffer.h, sampleHolder.size);
        } else {
            buffer.e(sampleHolder.size);
            node = readDoNativeCrypto(node, sampleHolder.offset, buffer.d, sampleHolder.size);
        }
        return node;
    }

    /**
     * Releases all nodes from {@code fromNode} up to the write node, including the write node once
     * it has been initialized.
     *
     * @param fromNode The node from which to release.
     */
    public final void releaseNodes(AllocationNode fromNode) {
        if (!fromNode.wasInitialized) {
            return;
        }
        AllocationNode toNode = writeAllocationNode;
        // Example: length 64, fromNode at 0, an initialized write node at 192 gives 192 / 64 + 1 =
        // 4 allocations.
        int allocationCount =
                (((int) (toNode.startPosition - fromNode.startPosition)) / individualAllocationLength)
                        + (toNode.wasInitialized ? 1 : 0);
        Allocation[] allocations = new Allocation[allocationCount];
        AllocationNode currentNode = fromNode;
        for (int i = 0; i < allocations.length; i++) {
            allocations[i] = currentNode.allocation;
            currentNode.allocation = null;
            AllocationNode next = currentNode.next;
            currentNode.next = null;
            currentNode = next;
        }
        allocator.a(allocations);
    }

    /**
     * Discards buffered data up to the specified position.
     *
     * @param absolutePosition The absolute position up to which data should be discarded.
     */
    public final void discardUpstreamSampleBytes(long absolutePosition) {
        if (absolutePosition == -1) {
            return;
        }

        while (absolutePosition >= firstAllocationNode.endPosition) {
            allocator.b(firstAllocationNode.allocation);
            firstAllocationNode.allocation = null;
            AllocationNode next = firstAllocationNode.next;
            firstAllocationNode.next = null;
            firstAllocationNode = next;
        }
        // If we discarded the node referenced by the readAllocationNode then we need to advance it to
        // the first remaining node.
        if (readAllocationNode.startPosition < firstAllocationNode.startPosition) {
            readAllocationNode = firstAllocationNode;
        }
    }

    /**
     * Prepares for writing of a new sample by obtaining necessary allocations.
     *
     * @param sampleSize The size of the sample that will be written.
     * @return The number of bytes that fit into the current write node.
     */
    public final int prepareWrite(int sampleSize) {
        if (!writeAllocationNode.wasInitialized) {
            Allocation allocation = allocator.allocate();
            AllocationNode next = new AllocationNode(writeAllocationNode.endPosition, individualAllocationLength);
            writeAllocationNode.allocation = allocation;
            writeAllocationNode.next = next;
            writeAllocationNode.wasInitialized = true;
        }
        return Math.min(sampleSize,
                (int) (writeAllocationNode.endPosition - totalBytesWritten));
    }
}
