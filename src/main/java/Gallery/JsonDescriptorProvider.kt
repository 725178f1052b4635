/*
 * Returns one of five JSON serial descriptors when called, chosen by a fixed index. The companion
 * keeps one shared provider per index.
 */
package Gallery

import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.json.JsonArraySerializer
import kotlinx.serialization.json.JsonNullSerializer
import kotlinx.serialization.json.JsonObjectSerializer
import kotlinx.serialization.json.JsonPrimitiveSerializer

class JsonDescriptorProvider(
    val index: Int
) : kotlin.jvm.functions.Function0<SerialDescriptor> {
    /**
     * Indexes 0 to 3 give the primitive, null, element and object descriptors. Any other value,
     * negatives included, falls to the array descriptor. For example, index 7 returns
     * JsonArraySerializer.b.
     */
    fun descriptor(): SerialDescriptor =
        when (index) {
            0 ->
                JsonPrimitiveSerializer.b

            1 ->
                JsonNullSerializer.b

            2 ->
                JsonElementDescriptors.b

            3 ->
                JsonObjectSerializer.b

            else ->
                JsonArraySerializer.b
        }

    /**
     * Delegating here lets the provider be passed wherever a plain function is expected.
     */
    override fun invoke(): SerialDescriptor = descriptor()

    companion object {
        @JvmField val PRIMITIVE_SERIALIZER = JsonDescriptorProvider(0)
        @JvmField val NULL_SERIALIZER = JsonDescriptorProvider(1)
        @JvmField val JSON_ELEMENT_SERIALIZER = JsonDescriptorProvider(2)
        @JvmField val OBJECT_SERIALIZER = JsonDescriptorProvider(3)
        @JvmField val ARRAY_SERIALIZER = JsonDescriptorProvider(4)
    }
}
