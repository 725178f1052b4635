/*
 * Iterates the ShortArray in array, which must be set before any call.
 */
package Gallery

import java.util.NoSuchElementException
import kotlin.collections.ShortIterator

class ShortArrayIterator : ShortIterator() {

    var array: ShortArray? = null
    var index: Int = 0

    override fun hasNext(): Boolean =
        this.index < this.array!!.size

    override fun nextShort(): Short {
        try {
            val i = this.index
            this.index = i + 1
            return this.array!![i]
        } catch (e: ArrayIndexOutOfBoundsException) {
            // Undoes the increment, so a failed read at index 2 of a 2-element array leaves index
            // at 2.
            this.index--
            throw NoSuchElementException(e.message)
        }
    }
}
