/*
 * Empty builder block, so the class serial descriptor it builds declares no elements.
 */
package Gallery

import kotlinx.serialization.descriptors.ClassSerialDescriptorBuilder

internal object EmptySerialDescriptorInit :
    (ClassSerialDescriptorBuilder) -> Unit {
    override fun invoke(builder: ClassSerialDescriptorBuilder) {}
}
