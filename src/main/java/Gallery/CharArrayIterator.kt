/*
 * Yields the array's chars in order; reading past the end undoes the index step and throws
 * NoSuchElementException, so hasNext stays false.
 */
package Gallery

import kotlin.collections.CharIterator

class CharArrayIterator(private val array: CharArray) : CharIterator() {
    private var index: Int = 0

    override fun nextChar(): Char {
        try {
            return array[index++]
        } catch (e: ArrayIndexOutOfBoundsException) {
            index--
            throw NoSuchElementException(e.message)
        }
    }

    override fun hasNext(): Boolean {
        return index < array.size
    }
}
