package Gallery;

import com.google.firebase.crashlytics.internal.common.CommonUtils;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.util.Date;
import java.util.Locale;
import java.util.UUID;
import java.util.concurrent.atomic.AtomicLong;

/**
 * A unique session id built from the following parts, written as upper-case hex.
 *
 * <ul>
 *   <li>4 bytes are the timestamp in seconds
 *   <li>2 bytes are the millisecond part of the time
 *   <li>2 bytes from a process local counter
 *   <li>2 bytes of the pid
 *   <li>12 characters of a hash of a random UUID and the start time
 * </ul>
 */
public final class UniqueSessionId {

    /**
     * Computed once per process, so every id made in this process shares the same last 12
     * characters.
     */
    public static final String SESSION_ID = CommonUtils.h(UUID.randomUUID().toString() + System.currentTimeMillis());
    public static final AtomicLong SEQUENCE = new AtomicLong(0);
    public final String value;

    public UniqueSessionId() {
        // Example: 12345678 ms splits into 12345 seconds and 678 milliseconds.
        long timeMillis = new Date().getTime();
        long secondLevel = timeMillis / 1000;
        long millisecondLevel = timeMillis % 1000;
        ByteBuffer byteBuffer;
        byteBuffer = ByteBuffer.allocate(4);
        // The int cast keeps only the low 32 bits of the seconds count.
        byteBuffer.putInt((int) secondLevel);
        byteBuffer.order(ByteOrder.BIG_ENDIAN);
        byteBuffer.position(0);
        byte[] secondLevelBytes = byteBuffer.array();
        byte[] millisecondLevelBytes = toShortBytes(millisecondLevel);
        // Only the low 16 bits of the counter and pid are kept, so they wrap: 65537 is written as
        // 1.
        byte[] sequenceBytes = toShortBytes(SEQUENCE.incrementAndGet());
        byte[] pidBytes = toShortBytes(android.os.Process.myPid());
        String hex = CommonUtils.e(new byte[]{
                secondLevelBytes[0], secondLevelBytes[1], secondLevelBytes[2], secondLevelBytes[3],
                millisecondLevelBytes[0], millisecondLevelBytes[1],
                sequenceBytes[0], sequenceBytes[1],
                pidBytes[0], pidBytes[1]
        });
        // The 10 bytes give 20 hex characters, split 12, 4 and 4, then 12 from SESSION_ID, for 32
        // in all.
        value = String.format(
                Locale.US,
                "%s%s%s%s",
                hex.substring(0, 12),
                hex.substring(12, 16),
                hex.subSequence(16, 20),
                SESSION_ID.substring(0, 12)
        ).toUpperCase(Locale.US);
    }

    /**
     * Returns the low 16 bits as two bytes, high byte first; 0x1234 gives {0x12, 0x34}.
     */
    public static byte[] toShortBytes(long value) {
        byte[] bytes;
        ByteBuffer byteBuffer;
        byteBuffer = ByteBuffer.allocate(2);
        byteBuffer.putShort((short) value);
        byteBuffer.order(ByteOrder.BIG_ENDIAN);
        byteBuffer.position(0);
        bytes = byteBuffer.array();
        return bytes;
    }

    @Override
    public String toString() {
        return value;
    }

}
