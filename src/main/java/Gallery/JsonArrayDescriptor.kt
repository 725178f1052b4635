/*
 * Describes a JsonArray to kotlinx.serialization as a list. Element count, indexes, element
 * descriptors and element annotations come from the descriptor of a list of JsonElement, while the
 * name, kind, nullability, optionality, annotations and element names are fixed here.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package Gallery

import kotlin.collections.emptyList
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.descriptors.SerialKind
import kotlinx.serialization.descriptors.StructureKind
import kotlinx.serialization.internal.ArrayListSerializer
import kotlinx.serialization.json.JsonElementSerializer

object JsonArrayDescriptor : SerialDescriptor {
    val delegate: SerialDescriptor = ArrayListSerializer(JsonElementSerializer).descriptor

    override val serialName: String = "kotlinx.serialization.json.JsonArray"

    override val isNullable: Boolean
        get() = false

    override fun isElementOptional(index: Int): Boolean {
        // The delegate's answer is discarded, but any exception it throws for the index still
        // propagates.
        delegate.isElementOptional(index)
        return false
    }

    override val elementsCount: Int
        get() = delegate.elementsCount

    override fun getElementAnnotations(index: Int) = delegate.getElementAnnotations(index)

    override val annotations: List<Annotation>
        get() = emptyList()

    override fun getElementIndex(name: String): Int {
        return delegate.getElementIndex(name)
    }

    override fun getElementDescriptor(index: Int): SerialDescriptor {
        return delegate.getElementDescriptor(index)
    }

    override fun getElementName(index: Int): String {
        // Element names are just the position, so index 3 is named "3".
        return index.toString()
    }

    override val kind: SerialKind
        get() = StructureKind.LIST

    override val isInline: Boolean
        get() = false
}
