/*
 * Walks a long array from index 0; reading past the end undoes the increment and throws
 * NoSuchElementException, so repeated calls keep failing the same way.
 */
package Gallery

import java.util.NoSuchElementException

import kotlin.collections.LongIterator

class LongArrayIterator(array: LongArray? = null) : LongIterator() {
 @JvmField
 var index: Int = 0

 @JvmField
 val array: LongArray? = array

 override fun hasNext(): Boolean {
  return index < array!!.size
 }

 override fun nextLong(): Long {
  try {
   return array!![index++]
  } catch (e: ArrayIndexOutOfBoundsException) {
   index--
   throw NoSuchElementException(e.message)
  }
 }
}
