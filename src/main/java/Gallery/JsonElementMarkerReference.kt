/*
 * A bound function reference over a JsonElementMarker. For a descriptor's element at index, it
 * works out a Boolean, stores it in the marker's b, and returns it.
 */
package Gallery

import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.json.internal.JsonElementMarker
import kotlin.jvm.internal.FunctionReferenceImpl

/**
 * Function reference bound to a [JsonElementMarker]: marks an element that is required yet nullable.
 */
class JsonElementMarkerReference(
    arity: Int,
    owner: Any?,
    javaClass: Class<*>,
    name: String,
    signature: String,
    flags: Int,
) : FunctionReferenceImpl(arity, owner, javaClass, name, signature, flags), Function2<SerialDescriptor, Int, Boolean> {

    override operator fun invoke(descriptor: SerialDescriptor, index: Int): Boolean {
        val marker = receiver as JsonElementMarker
        // An optional element gives false straight away, so b() on the element descriptor runs
        // only for required elements.
        val z: Boolean = !descriptor.isElementOptional(index) && descriptor.getElementDescriptor(index).b()
        marker.b = z
        return z
    }
}
