/*
 * Walks an IntArray from index 0 as a primitive IntIterator and reports the end as
 * NoSuchElementException.
 */
package Gallery

import java.util.NoSuchElementException

public class IntArrayIterator(val array: IntArray?) : IntIterator()
{
    private var index = 0

    override fun hasNext(): Boolean {
        return index < array!!.size
    }

    override fun nextInt(): Int {
        try {
            return array!![index++]
        } catch (e: ArrayIndexOutOfBoundsException) {
            // Undoes the increment so the iterator stays at the end and each further call fails
            // the same way.
            index--
            throw NoSuchElementException(e.message)
        }
    }

}
