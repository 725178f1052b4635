/*
 * Builds a kotlinx serializer for a generic class from its type arguments, with kind choosing
 * whether the result is wrapped to accept null. Both shared instances look up serializers in an
 * empty module, so only the built-in and plugin-generated serializers take part.
 */
package Gallery

import kotlin.reflect.KClass
import kotlin.reflect.KType
import kotlinx.serialization.KSerializer
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.modules.EmptySerializersModule
import kotlinx.serialization.parametrizedSerializerOrNull
import kotlinx.serialization.serializersForParameters

class SerializerFactory(
    val kind: Int
) : Function2<KClass<Any>, List<KType>, KSerializer<out Any?>?> {

    override fun invoke(kClass: KClass<Any>, types: List<KType>): KSerializer<out Any?>? {
        // Both branches resolve the same serializer; kind 1, or any value other than 0, adds the
        // nullable wrapper.
        return when (kind) {
            0 -> {
                // The true flag requires a serializer for every type argument, and !! turns a null
                // list into a NullPointerException.
                val serializers = EmptySerializersModule().serializersForParameters(types, true)!!
                kClass.parametrizedSerializerOrNull(types, serializers)
            }
            else -> {
                val serializers = EmptySerializersModule().serializersForParameters(types, true)!!
                // The safe call keeps null when the class has no serializer rather than wrapping
                // nothing.
                kClass.parametrizedSerializerOrNull(types, serializers)?.nullable
            }
        }
    }

    companion object {
        @JvmField
        val NonNullable: SerializerFactory = SerializerFactory(0)

        @JvmField
        val Nullable: SerializerFactory = SerializerFactory(1)
    }
}
