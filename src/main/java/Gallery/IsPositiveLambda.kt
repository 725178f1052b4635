/*
 * Suspend predicate that is true only for values above zero.
 */
package Gallery

internal class IsPositiveLambda : suspend (Int) -> Boolean {
    override suspend operator fun invoke(value: Int): Boolean = value > 0
}
