/*
 * Produces one of three values for a plugin-generated serial descriptor; index 0, 1 or any other
 * value picks which.
 */
package Gallery

import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor
import kotlinx.serialization.internal.a
import kotlinx.serialization.internal.b

internal class PluginDescriptorLambda(
    private val descriptor: PluginGeneratedSerialDescriptor, private val index: Int
) : () -> Any {

    override fun invoke(): Any {
        return when (index) {
            0 -> a(
                descriptor,
                descriptor.j.value as Array<SerialDescriptor>
            )

            // A null b yields the fallback a; otherwise b's child serializers are returned.
            1 -> (descriptor.b?.childSerializers() ?: a) as Any
            else -> b(
                descriptor.b?.typeParametersSerializers()?.map { it.descriptor }
            )
        }
    }
}
