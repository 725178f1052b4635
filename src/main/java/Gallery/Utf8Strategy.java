/*
 * Converts between Java chars and UTF-8 bytes and checks byte ranges for well-formed UTF-8, with
 * the strategy value choosing between two copies of each algorithm. The encode, decode and
 * validate methods first pass over a leading ASCII run and then classify each remaining char or
 * lead byte into the one-, two-, three- or four-byte form. Encoding reports lack of room with
 * ArrayIndexOutOfBoundsException and unpaired surrogates with MalformedSequenceException. Decoding
 * reports truncated sequences with InvalidProtocolBufferException, thrown unchecked through
 * rethrow. The only field is the final strategy, so calls share no mutable state.
 */
package Gallery;

import androidx.datastore.preferences.protobuf.InvalidProtocolBufferException;

/**
 * Reads, writes and validates UTF-8. Strategy 0 works on the byte array directly, any other
 * strategy goes through {@link UnsafeMemory}.
 */
public final class Utf8Strategy extends ChannelCollectorUtils {

    /**
     * Read by the switch in each instance method; because it is final, one instance always takes
     * the same branch.
     */
    public final int strategy;

    public Utf8Strategy(int strategy) {
        this.strategy = strategy;
    }

    /**
     * Encodes the sequence into {@code out} starting at {@code offset} and returns the position after
     * the last written byte.
     *
     * @param in to read from.
     * @param length number of bytes available in {@code out} from {@code offset}.
     */
    public final int encodeUtf8(CharSequence in, byte[] out, int offset, int length) {
        switch (this.strategy) {
            default: {
                long writePos = offset;
                long limit = length + writePos;
                int inLength = in.length();
                // Every char needs at least one byte, so more chars than length can never fit, and
                // offset + length must not pass the end of out. Example: out.length 10, offset 4
                // and length 8 give 10 - 8 < 4, which throws before any byte is written.
                if (inLength > length || out.length - length < offset) {
                    throw new ArrayIndexOutOfBoundsException(
                            "Failed writing " + in.charAt(inLength - 1) + " at index " + (offset + length));
                }
                int i = 0;
                // This ASCII loop has no room check, because the test above guarantees inLength <=
                // length and each char here takes exactly one byte.
                for (; i < inLength; i++) {
                    char c = in.charAt(i);
                    if (c < 128) {
                        UnsafeMemory.putByte(out, writePos, (byte) c);
                        writePos++;
                    } else {
                        break;
                    }
                }
                // Pure ASCII input ends here, with writePos equal to offset + inLength.
                if (i == inLength) {
                    return (int) writePos;
                }
                for (; i < inLength; i++) {
                    char c = in.charAt(i);
                    // From here each form is checked against the bytes left before limit, since
                    // multi-byte forms can outgrow length even when the char count fit.
                    if (c < 128 && writePos < limit) {
                        UnsafeMemory.putByte(out, writePos, (byte) c);
                        writePos++;
                    } else if (c < 2048 && writePos <= limit - 2) { // 11 bits, two UTF-8 bytes
                        // 0xF << 6 is 0x3C0, and the byte cast keeps 0xC0, the 110xxxxx marker.
                        // Example: U+00E9 gives 0xC0 | 3 = 0xC3, then 0x80 | 0x29 = 0xA9.
                        UnsafeMemory.putByte(out, writePos++, (byte) ((0xF << 6) | (c >>> 6)));
                        UnsafeMemory.putByte(out, writePos++, (byte) (0x80 | (0x3F & c)));
                    } else if ((c < Character.MIN_SURROGATE || Character.MAX_SURROGATE < c)
                            && writePos <= limit - 3) { // 16 bits, three UTF-8 bytes
                        // The byte cast turns 0xF << 5 (0x1E0) into the 1110xxxx marker 0xE0.
                        // Example: U+20AC gives 0xE2, 0x82, 0xAC.
                        UnsafeMemory.putByte(out, writePos++, (byte) ((0xF << 5) | (c >>> 12)));
                        UnsafeMemory.putByte(out, writePos++, (byte) (0x80 | (0x3F & (c >>> 6))));
                        UnsafeMemory.putByte(out, writePos++, (byte) (0x80 | (0x3F & c)));
                    } else if (writePos <= limit - 4) { // 21 bits, four UTF-8 bytes
                        // Minimum code point represented by a surrogate pair is 0x10000, 17 bits, four UTF-8 bytes
                        final char low;
                        // Every surrogate char reaches this branch because the three-byte test
                        // excludes them. The ++i inside the condition consumes the low surrogate
                        // so the loop's i++ moves past the pair, and a lone low surrogate or a
                        // high one at the end of input throws.
                        if (i + 1 == inLength
                                || !Character.isSurrogatePair(c, (low = in.charAt(++i)))) {
                            throw new MalformedSequenceException(i - 1, inLength);
                        }
                        int codePoint = Character.toCodePoint(c, low);
                        // 0xF << 4 casts to 0xF0, and codePoint >>> 18 supplies the top three
                        // bits. Example: U+1F600, from the pair D83D DE00, gives F0 9F 98 80.
                        UnsafeMemory.putByte(out, writePos++, (byte) ((0xF << 4) | (codePoint >>> 18)));
                        UnsafeMemory.putByte(out, writePos++, (byte) (0x80 | (0x3F & (codePoint >>> 12))));
                        UnsafeMemory.putByte(out, writePos++, (byte) (0x80 | (0x3F & (codePoint >>> 6))));
                        UnsafeMemory.putByte(out, writePos++, (byte) (0x80 | (0x3F & codePoint)));
                    } else {
                        // When there is no room, an unpairable surrogate is reported as
                        // MalformedSequenceException first, so malformed input takes precedence
                        // over a capacity error; a valid pair or any other char gets
                        // ArrayIndexOutOfBoundsException.
                        if (Character.MIN_SURROGATE <= c && c <= Character.MAX_SURROGATE) {
                            // A surrogate pair, but we ran out of room
                            int j = i + 1;
                            if (j == inLength || !Character.isSurrogatePair(c, in.charAt(j))) {
                                throw new MalformedSequenceException(i, inLength);
                            }
                        }
                        throw new ArrayIndexOutOfBoundsException(
                                "Failed writing " + c + " at index " + writePos);
                    }
                }
                // The cast loses nothing, because writePos never passes limit and limit was
                // checked to be within out.length.
                return (int) writePos;
            }
            // Strategy 0 has no up-front range test; the loops stop at cursor, and a write past
            // out.length raises the array's own ArrayIndexOutOfBoundsException.
            case 0: {
                int remaining = in.length();
                // cursor is the exclusive end of the writable range, the counterpart of limit in
                // the other branch.
                int cursor = offset + length;
                int ix;
                for (ix = 0; ix < remaining; ix++) {
                    int index = ix + offset;
                    // Unlike the other branch, this ASCII loop checks room itself, because nothing
                    // up front ensured the chars fit.
                    if (index >= cursor) {
                        break;
                    }
                    char c = in.charAt(ix);
                    if (c < 128) {
                        out[index] = (byte) c;
                        continue;
                    }
                    break;
                }
                int index;
                // All chars were ASCII and fit, so the end position is offset plus the char count.
                if (ix == remaining) {
                    index = offset + remaining;
                } else {
                    index = ix + offset;
                    while (ix < remaining) {
                        char c = in.charAt(ix);
                        // An ASCII char that meets a full buffer fails this test and every later
                        // size test, so it ends in the else branch below with
                        // ArrayIndexOutOfBoundsException.
                        if (c < 128 && index < cursor) {
                            out[index] = (byte) c;
                            index++;
                        } else if (c < 2048 && index <= cursor - 2) { // 11 bits, two UTF-8 bytes
                            out[index++] = (byte) ((0xF << 6) | (c >>> 6));
                            out[index++] = (byte) (0x80 | (0x3F & c));
                        } else if ((c < Character.MIN_SURROGATE || Character.MAX_SURROGATE < c)
                                && index <= cursor - 3) { // 16 bits, three UTF-8 bytes
                            out[index++] = (byte) ((0xF << 5) | (c >>> 12));
                            out[index++] = (byte) (0x80 | (0x3F & (c >>> 6)));
                            out[index++] = (byte) (0x80 | (0x3F & c));
                        } else if (index <= cursor - 4) { // 21 bits, four UTF-8 bytes
                            // Minimum code point represented by a surrogate pair is 0x10000, 17 bits, four UTF-8 bytes
                            final char low;
                            // As in the other branch, ++ix consumes the low surrogate; a lone low
                            // surrogate or a high surrogate at the end throws.
                            if (ix + 1 == remaining
                                    || !Character.isSurrogatePair(c, (low = in.charAt(++ix)))) {
                                throw new MalformedSequenceException(ix - 1, remaining);
                            }
                            int codePoint = Character.toCodePoint(c, low);
                            out[index++] = (byte) ((0xF << 4) | (codePoint >>> 18));
                            out[index++] = (byte) (0x80 | (0x3F & (codePoint >>> 12)));
                            out[index++] = (byte) (0x80 | (0x3F & (codePoint >>> 6)));
                            out[index++] = (byte) (0x80 | (0x3F & codePoint));
                        } else {
                            if (Character.MIN_SURROGATE <= c && c <= Character.MAX_SURROGATE) {
                                // A surrogate pair, but we ran out of room
                                int j = ix + 1;
                                if (j == remaining || !Character.isSurrogatePair(c, in.charAt(j))) {
                                    throw new MalformedSequenceException(ix, remaining);
                                }
                            }
                            throw new ArrayIndexOutOfBoundsException(
                                    "Failed writing " + c + " at index " + index);
                        }
                        // Steps past the char just written; for a surrogate pair, ix already
                        // points at the low half, so this moves beyond the pair.
                        ix++;
                    }
                }
                return index;
            }
        }
    }

    /**
     * Decodes {@code size} bytes starting at {@code index} into a String.
     */
    public final String decodeUtf8(byte[] bytes, int index, int size) {
        try {
            switch (this.strategy) {
                default: {
                    // ORing the three ints gives a negative result if any one of them is negative,
                    // so a single test rejects a negative index, a negative size or a range past
                    // the end. Example: length 10, index 4 and size 8 give 10 - 4 - 8 = -2, which
                    // throws.
                    if ((index | size | bytes.length - index - size) < 0) {
                        throw new ArrayIndexOutOfBoundsException(String.format("buffer length=%d, index=%d, size=%d",
                                bytes.length, index, size));
                    }
                    int offset = index;
                    int limit = offset + size;
                    // size chars are always enough, because each byte yields at most one char and
                    // a four-byte sequence yields two chars.
                    char[] resultArr = new char[size];
                    int resultPos = 0;
                    byte b1;
                    // Leading ASCII bytes are copied without the per-byte form dispatch of the
                    // main loop.
                    while (offset < limit && Utf8Decoder.isAscii(b1 = UnsafeMemory.getByte(bytes, offset))) {
                        offset++;
                        resultArr[resultPos] = (char) b1;
                        resultPos++;
                    }

                    while (offset < limit) {
                        byte byte1 = UnsafeMemory.getByte(bytes, offset++);
                        if (Utf8Decoder.isAscii(byte1)) { // 1 byte, 7 bits: 0xxxxxxx
                            resultArr[resultPos++] = (char) byte1;
                            // Copy the rest of an ASCII run directly
                            while (offset < limit) {
                                byte byte2 = UnsafeMemory.getByte(bytes, offset);
                                if (!Utf8Decoder.isAscii(byte2)) {
                                    break;
                                }
                                offset++;
                                resultArr[resultPos++] = (char) byte2;
                            }
                        } else if (byte1 < (byte) 0xE0) { // 2 bytes, 11 bits: 110xxxxx 10xxxxxx
                            // The lead has already been consumed, so offset must still be below
                            // limit for the continuation byte, or the input is truncated.
                            if (offset >= limit) {
                                throw InvalidProtocolBufferException.b();
                            }
                            Utf8Decoder.decodeTwoBytes(byte1, UnsafeMemory.getByte(bytes, offset++), resultArr,
                                    resultPos++);
                        } else if (byte1 < (byte) 0xF0) { // 3 bytes, 16 bits: 1110xxxx 10xxxxxx 10xxxxxx
                            // Two more bytes are needed. Example: with limit 10 and the lead at 8,
                            // offset is 9, and 9 >= 9 throws because byte 10 is out of range.
                            if (offset >= limit - 1) {
                                throw InvalidProtocolBufferException.b();
                            }
                            byte byte2 = UnsafeMemory.getByte(bytes, offset++);
                            Utf8Decoder.decodeThreeBytes(byte1, byte2, UnsafeMemory.getByte(bytes, offset++),
                                    resultArr, resultPos++);
                        } else {
                            // 4 bytes, 21 bits: 11110xxx 10xxxxxx 10xxxxxx 10xxxxxx
                            // Minimum code point represented by a surrogate pair is 0x10000, 17 bits, four UTF-8 bytes
                            if (offset >= limit - 2) {
                                // Every byte at or above (byte) 0xF0, including 0xF8 to 0xFF,
                                // lands in this branch, which needs three more bytes from offset.
                                throw InvalidProtocolBufferException.b();
                            }
                            byte byte2 = UnsafeMemory.getByte(bytes, offset++);
                            byte byte3 = UnsafeMemory.getByte(bytes, offset++);
                            Utf8Decoder.decodeFourBytes(byte1, byte2, byte3, UnsafeMemory.getByte(bytes, offset++),
                                    resultArr, resultPos++);
                            // 4-byte case requires two chars.
                            resultPos++;
                        }
                    }

                    // resultPos counts the chars actually produced, which can be fewer than size,
                    // so only that prefix becomes the String.
                    return new String(resultArr, 0, resultPos);
                }
                // Same algorithm with plain array reads in place of UnsafeMemory.getByte.
                case 0: {
                    if ((index | size | bytes.length - index - size) < 0) {
                        throw new ArrayIndexOutOfBoundsException(String.format("buffer length=%d, index=%d, size=%d",
                                bytes.length, index, size));
                    }
                    int offset2 = index;
                    int limit = offset2 + size;
                    char[] resultArr2 = new char[size];
                    int resultPos2 = 0;
                    byte b1;
                    while (offset2 < limit && Utf8Decoder.isAscii(b1 = bytes[offset2])) {
                        offset2++;
                        resultArr2[resultPos2] = (char) b1;
                        resultPos2++;
                    }

                    while (offset2 < limit) {
                        byte byte1 = bytes[offset2++];
                        if (Utf8Decoder.isAscii(byte1)) { // 1 byte, 7 bits: 0xxxxxxx
                            resultArr2[resultPos2++] = (char) byte1;
                            // Copy the rest of an ASCII run directly
                            while (offset2 < limit) {
                                byte byte2 = bytes[offset2];
                                if (!Utf8Decoder.isAscii(byte2)) {
                                    break;
                                }
                                offset2++;
                                resultArr2[resultPos2++] = (char) byte2;
                            }
                        } else if (byte1 < (byte) 0xE0) { // 2 bytes, 11 bits: 110xxxxx 10xxxxxx
                            if (offset2 >= limit) {
                                throw InvalidProtocolBufferException.b();
                            }
                            Utf8Decoder.decodeTwoBytes(byte1, bytes[offset2++], resultArr2, resultPos2++);
                        } else if (byte1 < (byte) 0xF0) { // 3 bytes, 16 bits: 1110xxxx 10xxxxxx 10xxxxxx
                            if (offset2 >= limit - 1) {
                                throw InvalidProtocolBufferException.b();
                            }
                            byte byte2 = bytes[offset2++];
                            Utf8Decoder.decodeThreeBytes(byte1, byte2, bytes[offset2++], resultArr2, resultPos2++);
                        } else {
                            // 4 bytes, 21 bits: 11110xxx 10xxxxxx 10xxxxxx 10xxxxxx
                            // Minimum code point represented by a surrogate pair is 0x10000, 17 bits, four UTF-8 bytes
                            if (offset2 >= limit - 2) {
                                throw InvalidProtocolBufferException.b();
                            }
                            byte byte2 = bytes[offset2++];
                            byte byte3 = bytes[offset2++];
                            Utf8Decoder.decodeFourBytes(byte1, byte2, byte3, bytes[offset2++], resultArr2,
                                    resultPos2++);
                            // 4-byte case requires two chars.
                            resultPos2++;
                        }
                    }

                    return new String(resultArr2, 0, resultPos2);
                }
            }
        } catch (Throwable e) {
            // rethrow hands back the original throwable, including the checked
            // InvalidProtocolBufferException, without wrapping it.
            throw rethrow(e);
        }
    }

    /**
     * Builds the result for a three- or four-byte lead cut off by the end of the range. As
     * validateUtf8Partial passes them, position carries the lead byte value, state the index of
     * the byte after it, and remainingBytes how many bytes of the sequence follow the lead.
     */
    public static int validatePartialSequence(
            byte[] bytes, int position, long state, int remainingBytes) {
        switch (remainingBytes) {
            case 0:
                // Touches Utf8Checks; the value itself is not used.
                Utf8Strategy processor = Utf8Checks.processor;
                // Values above -12, which is 0xF4 as a signed byte, give -1, and lower leads are
                // returned unchanged. Example: lead 0xF5 (-11) returns -1, and lead 0xE2 (-30)
                // returns -30.
                return position > -12 ? -1 : position;
            case 1:
                return Utf8Checks.stateWithOneByte(position, UnsafeMemory.getByte(bytes, state));
            case 2:
                return Utf8Checks.stateWithTwoBytes(position, UnsafeMemory.getByte(bytes, state),
                        UnsafeMemory.getByte(bytes, state + 1));
            default:
                // validateUtf8Partial passes afterLead only when it is below 2 or below 3, so its
                // calls supply 0, 1 or 2.
                throw new AssertionError();
        }
    }

    /**
     * Returns 0 if the range is well-formed UTF-8, -1 if it is malformed, or a state value for a
     * sequence cut off at {@code limit}.
     */
    @Override
    public final int validateUtf8Partial(byte[] bytes, int start, int limit) {
        switch (this.strategy) {
            default: {
                // This is the same OR-of-signs test as in decodeUtf8: a negative start, a negative
                // limit or a limit past bytes.length throws.
                if ((start | limit | bytes.length - limit) < 0) {
                    throw new ArrayIndexOutOfBoundsException(String
                            .format("Array length=%d, index=%d, limit=%d", bytes.length, start, limit));
                }
                long position = start;
                int remaining = (int) (limit - position);
                int asciiCount;
                // The separate ASCII count runs only for ranges of 16 bytes or more; shorter
                // ranges start with asciiCount 0, and the inner loop below skips their ASCII bytes
                // instead.
                if (remaining >= 16) {
                    // Count the leading ASCII bytes.
                    long cursor = position;
                    asciiCount = 0;
                    while (asciiCount < remaining && UnsafeMemory.getByte(bytes, cursor) >= 0) {
                        asciiCount++;
                        cursor++;
                    }
                } else {
                    asciiCount = 0;
                }
                int left = remaining - asciiCount;
                long cursor = position + asciiCount;
                while (true) {
                    byte peek = 0;
                    // left drops only for ASCII bytes, so after a break it still counts the
                    // negative lead now in peek, and cursor already points past that lead.
                    while (left > 0) {
                        peek = UnsafeMemory.getByte(bytes, cursor++);
                        if (peek < 0) {
                            break;
                        }
                        left--;
                    }
                    if (left == 0) {
                        return 0;
                    }
                    // The number of in-range bytes after the lead.
                    int afterLead = left - 1;
                    if (peek < (byte) 0xE0) {
                        // Two-byte form.
                        if (afterLead == 0) {
                            // A two-byte lead that is the last byte returns the lead itself as the
                            // state, a value below -32 and so never 0 or -1.
                            return peek;
                        }
                        left -= 2;
                        // (byte) 0xC2 is -62, so continuation bytes 0x80 to 0xBF and the leads
                        // 0xC0 and 0xC1 fail here and reach the -1 return. The <= (byte) 0xBF test
                        // accepts only 0x80 to 0xBF, because ASCII bytes are positive.
                        if (peek >= (byte) 0xC2) {
                            if (UnsafeMemory.getByte(bytes, cursor++) <= (byte) 0xBF) {
                                continue;
                            }
                        }
                    } else if (peek < (byte) 0xF0) {
                        // Three-byte form.
                        if (afterLead < 2) {
                            return validatePartialSequence(bytes, peek, cursor, afterLead);
                        }
                        left -= 3;
                        byte byte2 = UnsafeMemory.getByte(bytes, cursor++);
                        // byte2 must be a continuation byte; after lead 0xE0 it must be at least
                        // 0xA0, and after 0xED it must be below 0xA0, the same overlong and
                        // surrogate checks as in the strategy 0 branch.
                        if (byte2 <= (byte) 0xBF
                                && (peek != (byte) 0xE0 || byte2 >= (byte) 0xA0)
                                && (peek != (byte) 0xED || byte2 < (byte) 0xA0)) {
                            if (UnsafeMemory.getByte(bytes, cursor++) <= (byte) 0xBF) {
                                continue;
                            }
                        }
                    } else {
                        // Four-byte form.
                        if (afterLead < 3) {
                            return validatePartialSequence(bytes, peek, cursor, afterLead);
                        }
                        left -= 4;
                        int byte2 = UnsafeMemory.getByte(bytes, cursor++);
                        if (byte2 <= (byte) 0xBF) {
                            // Adding 112 maps 0x80 to 0x8F to -16 to -1 and 0x90 to 0xBF to 0 to
                            // 47, and together with peek << 28 the shift by 30 is zero only for
                            // allowed pairs. Example: F0 90 gives 0 and passes, F0 8F gives -1 and
                            // fails, F4 8F gives 0x3FFFFFFF and passes, and F4 90 gives 0x40000000
                            // and fails.
                            byte2 += 112;
                            if (((peek << 28) + byte2) >> 30 == 0) {
                                if (UnsafeMemory.getByte(bytes, cursor++) <= (byte) 0xBF) {
                                    if (UnsafeMemory.getByte(bytes, cursor++) <= (byte) 0xBF) {
                                        continue;
                                    }
                                }
                            }
                        }
                    }
                    // Reached when any checked byte is outside its range; the loop continues only
                    // after a complete valid sequence.
                    break;
                }
                return -1;
            }
            // Bytes are read with plain array indexing and no up-front range test.
            case 0: {
                int index = start;
                int endIndex = limit;

                // Skip the leading run of ASCII bytes.
                while (index < endIndex && bytes[index] >= 0) {
                    index++;
                }

                // An all-ASCII range, including an empty one, is well-formed.
                if (index >= endIndex) {
                    return 0;
                }

                while (index < endIndex) {
                    int next = index + 1;
                    int byte1 = bytes[index];
                    if (byte1 < 0) {
                        if (byte1 < (byte) 0xE0) {
                            // Two-byte form.
                            if (next >= endIndex) {
                                // A two-byte lead at the end returns the lead byte as the state,
                                // as the other branch does.
                                return byte1;
                            }
                            if (byte1 >= (byte) 0xC2) {
                                index += 2;
                                if (bytes[next] <= (byte) 0xBF) {
                                    continue;
                                }
                            }
                        } else if (byte1 < (byte) 0xF0) {
                            // Three-byte form.
                            if (next >= endIndex - 1) {
                                // Fewer than two bytes follow the lead, so Utf8Checks.tailState
                                // builds the state from next up to endIndex.
                                return Utf8Checks.tailState(bytes, next, endIndex);
                            }
                            int third = index + 2;
                            byte byte2 = bytes[next];
                            if (byte2 <= (byte) 0xBF
                                    // overlong? 5 most significant bits must not all be zero
                                    && (byte1 != (byte) 0xE0 || byte2 >= (byte) 0xA0)
                                    // check for illegal surrogate codepoints
                                    && (byte1 != (byte) 0xED || byte2 < (byte) 0xA0)) {
                                index += 3;
                                if (bytes[third] <= (byte) 0xBF) {
                                    continue;
                                }
                            }
                        } else {
                            // Four-byte form.
                            if (next >= endIndex - 2) {
                                return Utf8Checks.tailState(bytes, next, endIndex);
                            }
                            int third = index + 2;
                            int byte2 = bytes[next];
                            if (byte2 <= (byte) 0xBF) {
                                // Same +112 and shift test as the other branch; F0 90 passes and
                                // F4 90 fails.
                                byte2 += 112;
                                // Check that 1 <= plane <= 16.
                                if (((byte1 << 28) + byte2) >> 30 == 0) {
                                    int fourth = index + 3;
                                    if (bytes[third] <= (byte) 0xBF) {
                                        index += 4;
                                        if (bytes[fourth] <= (byte) 0xBF) {
                                            continue;
                                        }
                                    }
                                }
                            }
                        }
                        // Every lead or continuation byte that fails its range check ends here.
                        return -1;
                    }
                    // ASCII bytes that come after a multi-byte sequence advance one at a time.
                    index = next;
                }
                return 0;
            }
        }
    }

    /**
     * The cast is unchecked and erased, so the original throwable is thrown as is; the
     * RuntimeException return type lets callers write throw rethrow(e), so the compiler treats
     * that path as ending.
     */
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable t) throws T {
        throw (T) t;
    }
}
