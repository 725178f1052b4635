/*
 * Orders values by their own compareTo; reversed() returns the shared
 * ReverseNaturalOrderComparator object.
 */
package Gallery

object NaturalOrderComparator : Comparator<Comparable<*>> {
    override fun compare(a: Comparable<*>, b: Comparable<*>): Int = (a as Comparable<Any>).compareTo(b)

    override fun reversed(): Comparator<Comparable<*>> = ReverseNaturalOrderComparator
}
