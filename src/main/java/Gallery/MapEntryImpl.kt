/*
 * Immutable key-value pair implementing Map.Entry; toString prints both parts.
 */
package Gallery

data class MapEntryImpl(override val key: Any?, override val value: Any?) : Map.Entry<Any?, Any?> {
    override fun toString(): String = "MapEntry(key=$key, value=$value)"
}
