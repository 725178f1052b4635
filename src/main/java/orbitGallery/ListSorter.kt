/*
 * Sorts the list in place; Collections.sort keeps equal elements in order.
 */
package orbitGallery

import java.util.Collections

object ListSorter {
    @JvmStatic
    fun <T> sortWith(list: MutableList<T>, comparator: Comparator<in T>) = Collections.sort(list, comparator)
}
