/*
 * Looks up a class's kotlinx serializer, with kind choosing whether the result is wrapped to
 * accept null.
 */
package Gallery

import kotlin.reflect.KClass
import kotlinx.serialization.KSerializer
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.serializerOrNull

class SerializerLookup(
    val kind: Int
) : Function1<KClass<Any>, KSerializer<out Any?>?> {

    override fun invoke(kClass: KClass<Any>): KSerializer<out Any?>? {
        return when (kind) {
            // serializerOrNull returns null for a class that has no serializer instead of
            // throwing.
            0 -> kClass.serializerOrNull()
            else -> kClass.serializerOrNull()?.nullable
        }
    }

    companion object {
        @JvmField
        val Plain: SerializerLookup = SerializerLookup(0)

        @JvmField
        val Nullable: SerializerLookup = SerializerLookup(1)
    }
}
