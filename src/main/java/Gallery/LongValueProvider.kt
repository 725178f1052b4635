package Gallery

/**
 * Function that ignores its argument and always returns [value].
 */
class LongValueProvider(
    val value: Long,
) : Function1<Any?, Long> {
    /**
     * The argument is ignored; every call returns the value fixed at construction.
     */
    override operator fun invoke(it: Any?): Long = value
}
