/*
 * Read-only map entry: setValue always throws, so no value changes through it.
 */
package Gallery

internal class KeyValueEntry2<K, V>(
    override val key: K,
    override val value: V
) : MutableMap.MutableEntry<K, V> {
    override fun setValue(newValue: V): V {
        throw UnsupportedOperationException("not implemented")
    }
}
