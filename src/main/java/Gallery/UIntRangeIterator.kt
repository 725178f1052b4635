/*
 * Iterator over UInt values from start toward last by step. Bounds are compared as unsigned, so an
 * Int with the sign bit set orders above every positive one.
 */
package Gallery

internal class UIntRangeIterator(start: Int, last: Int, step: Int) :
    Iterator<UInt> {
    private val last: Int
    private val step: Int
    private var nonEmpty = false
    private var next: Int

    init {
        this.last = last
        this.step = step
        nonEmpty = if (step > 0) {
            start.toUInt().compareTo(last.toUInt()) <= 0
        } else start.toUInt().compareTo(last.toUInt()) >= 0
        // An empty range parks next at last. next() ends only when value equals last, so last must
        // be reachable from start in whole steps.
        next = if (nonEmpty) start else last
    }

    override fun hasNext(): Boolean {
        return nonEmpty
    }

    override fun next(): UInt {
        val value: Int = next
        // For example, start 1, last 5, step 2 yields 1, 3, 5. Returning 5 clears nonEmpty, and a
        // further call throws NoSuchElementException.
        if (value == last) {
            if (!nonEmpty) throw NoSuchElementException()
            nonEmpty = false
        } else {
            next += step
        }
        return value.toUInt()
    }
}
