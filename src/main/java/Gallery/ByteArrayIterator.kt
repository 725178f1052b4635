/*
 * Steps through a byte array in order, handing out one byte per nextByte call.
 */
package Gallery

import java.util.NoSuchElementException

import kotlin.collections.ByteIterator

class ByteArrayIterator(val array: ByteArray) : ByteIterator() {
    var index = 0

    override fun hasNext(): Boolean = index < array.size

    override fun nextByte(): Byte {
        try {
            return array[index++]
        } catch (e: ArrayIndexOutOfBoundsException) {
            // Restore the index, which was incremented before the out-of-range access threw.
            index--
            throw NoSuchElementException(e.message)
        }
    }
}
