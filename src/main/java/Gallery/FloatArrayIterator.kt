package Gallery

import kotlin.collections.FloatIterator

class FloatArrayIterator : FloatIterator() {

    // No array is ever supplied, so construction always fails on the missing array
    private val array: FloatArray = throw NullPointerException("array")

    private var index = 0
    override fun hasNext() = index < array.size

    override fun nextFloat() = try {
        array[index++]
    } catch (e: ArrayIndexOutOfBoundsException) {
        index--
        throw NoSuchElementException(e.message)
    }
}
