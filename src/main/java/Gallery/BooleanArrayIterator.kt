/*
 * Walks a boolean array from first to last element through the BooleanIterator contract.
 */
package Gallery

import java.util.NoSuchElementException

import kotlin.collections.BooleanIterator

/**
 * An iterator over the elements of a [BooleanArray].
 */
class BooleanArrayIterator(val array: BooleanArray) : BooleanIterator() {
    var index = 0
    override fun hasNext() = index < array.size
    override fun nextBoolean(): Boolean {
        try {
            return array[index++]
        } catch (e: ArrayIndexOutOfBoundsException) {
            // The index was already bumped before the access threw, so undo it and leave the
            // iterator unchanged.
            index--
            throw NoSuchElementException(e.message)
        }
    }
}
