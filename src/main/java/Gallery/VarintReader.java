/*
 * Reads a variable-length integer of one to eight bytes, with the length marked by the highest set
 * bit of the first byte. The bytes are gathered in buffer and combined big-endian. readState and
 * varintLength carry over between calls, so a read whose tail failed can resume without rereading
 * the first byte.
 */
package Gallery;

import com.google.android.exoplayer2.extractor.DefaultExtractorInput;

public final class VarintReader {
   /**
    * Eight bytes hold the longest length the masks allow.
    */
   public final byte[] buffer = new byte[8];
   public int readState;
   public int varintLength;
   // Bit masks of the first byte, indexed by varint length - 1
   public static final long[] lengthMasks = new long[]{128L, 64L, 32L, 16L, 8L, 4L, 2L, 1L};

   public static long decodeVarint(byte[] bytes, int length, boolean removeLengthMask) {
      // & 255 undoes the sign extension of the byte.
      long value = (long)bytes[0] & 255L;
      long part;
      if (removeLengthMask) {
         part = lengthMasks[length - 1];
         // Example: length 2 with first byte 0x41 clears mask 64 and leaves 0x01. A second byte
         // 0x23 then gives 0x0123, which is 291.
         value &= ~part;
      }

      for (int index = 1; index < length; index++) {
         value <<= 8;
         part = (long)bytes[index];
         value |= part & 255L;
      }

      return value;
   }

   public static int getVarintLength(int firstByte) {
      for (int index = 0; index < 8; index++) {
         if ((firstByte & lengthMasks[index]) != 0L) {
            return index + 1;
         }
      }

      // Reached only when the first byte is 0, since any non-zero byte has one of the eight mask
      // bits set.
      return -1;
   }

   // Returns -1 at end of input and -2 when the varint is longer than maximumAllowedLength
   public final long readVarint(DefaultExtractorInput input, boolean allowEndOfInput, boolean removeLengthMask, int maximumAllowedLength) throws java.io.IOException {
      if (this.readState == 0) {
         if (!input.readFully(this.buffer, 0, 1, allowEndOfInput)) {
            return -1L;
         }

         int firstLength = getVarintLength(this.buffer[0] & 255);
         this.varintLength = firstLength;
         if (firstLength == -1) {
            throw new IllegalStateException("No valid varint length mask found");
         }

         // readState stays 1 if the tail read below throws, so the next call reuses the stored
         // length.
         this.readState = 1;
      }

      int length = this.varintLength;
      if (length > maximumAllowedLength) {
         // Resetting readState means the next call starts a new varint. The tail bytes of the
         // oversized one are left unread in the input.
         this.readState = 0;
         return -2L;
      } else {
         if (length != 1) {
            // allowEndOfInput is false here, so end of input in the middle of a varint does not
            // give the -1 result.
            input.readFully(this.buffer, 1, length - 1, false);
         }

         this.readState = 0;
         return decodeVarint(this.buffer, this.varintLength, removeLengthMask);
      }
   }
}
