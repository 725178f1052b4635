/*
 * Glide cache-key updater that feeds the option's key bytes into the digest and then the Integer
 * value as four big-endian bytes. A null value adds nothing at all, not even the key.
 */
package Gallery;

import com.bumptech.glide.load.Option;

import java.nio.Buffer;
import java.nio.ByteBuffer;
import java.security.MessageDigest;

public final class IntegerCacheKeyUpdater implements Option.CacheKeyUpdater {
    public final ByteBuffer buffer = ByteBuffer.allocate(4);

    @Override
    public final void update(byte[] keyBytes, Object value, MessageDigest messageDigest) {
        Integer num = (Integer) value;
        if (num != null) {
            messageDigest.update(keyBytes);
            // The shared buffer is locked and rewound before each putInt, so concurrent updates
            // cannot mix their bytes in it.
            synchronized (this.buffer) {
                ((Buffer) this.buffer).position(0);
                messageDigest.update(this.buffer.putInt(num.intValue()).array());
            }
        }
    }
}
