package Gallery

import kotlin.text.CharDirectionality

// Maps each directionality's value to its CharDirectionality.
object CharDirectionalityMapLambda : () -> Map<Int, CharDirectionality> {
    override operator fun invoke(): Map<Int, CharDirectionality> {
        val directionalities = CharDirectionality.values()
        // associateBy keeps the last entry when two directionalities share a value.
        return directionalities.associateBy { it.value }
    }
}
