/*
 * Walks a nullable DoubleArray as a DoubleIterator, where index is the position of the next value.
 */
package Gallery

import java.util.NoSuchElementException
import kotlin.collections.DoubleIterator

class DoubleArrayIterator(array: DoubleArray? = null) : DoubleIterator() {
    val array: DoubleArray? = array
    var index = 0

    override fun nextDouble(): Double {
        try {
            return array!![index++]
        } catch (e: ArrayIndexOutOfBoundsException) {
            // Undoes the post-increment, so index stays at size after reading past the end.
            index -= 1
            throw NoSuchElementException(e.message)
        }
    }

    override fun hasNext(): Boolean {
        return index < array!!.size
    }
}
