/*
 * Forwards each write and flush to a FileOutputStream but ignores close, so closing this
 * OutputStream leaves the file stream open.
 */
package Gallery

import java.io.FileOutputStream
import java.io.OutputStream

class FileOutputStreamWrapper(
    val fileStream: FileOutputStream
) : OutputStream() {
    override fun close() {
        // The wrapped stream is intentionally left open.
    }

    override fun flush() {
        fileStream.flush()
    }

    override fun write(b: ByteArray) {
        fileStream.write(b)
    }

    override fun write(bytes: ByteArray, offset: Int, length: Int) {
        fileStream.write(bytes, offset, length)
    }

    override fun write(b: Int) {
        fileStream.write(b)
    }
}
