/*
 * Steps through unsigned longs from start to finalElement by a signed step, keeping the current
 * value as a Long.
 */
package Gallery

class ULongRangeIterator(start: ULong, val finalElement: ULong, val step: Long) : Iterator<ULong> {
    /**
     * The range is empty when step points away from finalElement, e.g. start 5u, final 2u, step 1.
     */
    private var hasNext: Boolean = if (step > 0) start <= finalElement else start >= finalElement
    private var first = (if (hasNext) start else finalElement).toLong()

    override fun hasNext(): Boolean = hasNext

    override fun next(): ULong {
        val value = first
        // For example, start 0u, final 6u and step 2 yield 0, 2, 4, 6, then stop.
        if (value == finalElement.toLong()) {
            if (!hasNext) throw kotlin.NoSuchElementException()
            hasNext = false
        }
        else {
            first += step
        }
        return value.toULong()
    }
}
