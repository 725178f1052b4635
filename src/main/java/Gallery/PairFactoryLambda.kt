/*
 * Shares two lambdas: one wraps both arguments in a KeyValueEntry2, the other keeps only the
 * first.
 */
package Gallery

class PairFactoryLambda {
    companion object {
        val PAIR_FACTORY: (Any?, Any?) -> Any? = { first, second ->
            KeyValueEntry2(first, second)
        }
        val IDENTITY: (Any?, Any?) -> Any? = { first, _ ->
            first
        }
    }
}
