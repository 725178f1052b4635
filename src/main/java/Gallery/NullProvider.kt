/*
 * Supplies null from every call through one shared instance.
 */
package Gallery

class NullProvider : Function0<Any?> {

    override fun invoke(): Any? {
        return null
    }

    companion object {
        @JvmField
        val Instance: NullProvider = NullProvider()
    }
}
