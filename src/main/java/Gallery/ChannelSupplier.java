/*
 * Supplies a FileChannel on request; opening it may throw IOException.
 */
package Gallery;

import java.io.IOException;
import java.nio.channels.FileChannel;

public interface ChannelSupplier {
    FileChannel openChannel() throws IOException;
}
