/*
 * Iterates a float array in order without boxing each value.
 */
package Gallery

import kotlin.collections.FloatIterator

class FloatArrayIterator(private val array: FloatArray) : FloatIterator() {

    private var index = 0
    override fun hasNext() = index < array.size

    override fun nextFloat() = try {
        array[index++]
    } catch (e: ArrayIndexOutOfBoundsException) {
        // Undoes the increment, so a failed call leaves index at array.size and hasNext stays
        // false.
        index--
        throw NoSuchElementException(e.message)
    }
}
