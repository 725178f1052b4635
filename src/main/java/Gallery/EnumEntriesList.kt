/*
 * Presents an array of enum constants as a read-only EnumEntries list. Lookups go straight to each
 * constant's ordinal instead of scanning, and serialization writes a proxy that holds the array.
 */
package Gallery

import java.io.Serializable
import kotlin.enums.EnumEntries
import kotlin.enums.EnumEntriesSerializationProxy

public class EnumEntriesList<T : Enum<T>>(entries: Array<T>) : AbstractList<T>(), EnumEntries<T>, Serializable {

    private val entries = entries


    private fun writeReplace(): Any {
        return EnumEntriesSerializationProxy(entries)
    }

    public override val size: Int
        get() {
            return entries.size
        }

    /**
     * Only the slot at the ordinal is checked, and getOrNull turns an out-of-range ordinal into
     * false.
     */
    public override operator fun contains(element: T): Boolean {
        return entries.getOrNull(element.ordinal) == element
    }

    public override operator fun get(index: Int): T {
        AbstractList.a(index, entries.size)
        return entries[index]
    }

    public override fun indexOf(element: T): Int {
        val ordinal = element.ordinal
        return if (entries.getOrNull(ordinal) == element) ordinal else -1
    }

    /**
     * indexOf can only return the ordinal or -1, so the first and last match are always the same.
     */
    public override fun lastIndexOf(element: T): Int {
        return indexOf(element)
    }
}
