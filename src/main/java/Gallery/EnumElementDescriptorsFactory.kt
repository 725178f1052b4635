/*
 * Lazily builds one OBJECT descriptor per index, named serialName, a dot, then enumDescriptor.e at
 * that index. For i = 0 the name is serialName plus "." plus e[0]. If count exceeds e's size, the
 * indexing throws.
 */
package Gallery

import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.descriptors.StructureKind
import kotlinx.serialization.descriptors.buildSerialDescriptor
import kotlinx.serialization.internal.EnumDescriptor

class EnumElementDescriptorsFactory(private val count: Int, private val serialName: String, private val enumDescriptor: EnumDescriptor) :
    () -> Array<SerialDescriptor> {
    @OptIn(InternalSerializationApi::class)
    override fun invoke(): Array<SerialDescriptor> = Array(count) { i ->
        buildSerialDescriptor(
            "$serialName.${enumDescriptor.e[i]}",
            StructureKind.OBJECT
        ) {}
    }
}
