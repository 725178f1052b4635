/*
 * Adds two named elements to a class serial descriptor, taking each element's descriptor from the
 * matching serializer.
 */
package Gallery

import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.ClassSerialDescriptorBuilder

class MapSerialDescriptorBuilder(
  private val firstSerializer: KSerializer<*>,
  private val secondSerializer: KSerializer<*>,
  private val kind: Int,
) : Function1<ClassSerialDescriptorBuilder, Unit> {
  public override operator fun invoke(builder: ClassSerialDescriptorBuilder) {
    // Kind 0 names the elements key and value, and any other kind names them first and second; in
    // both cases the first serializer's element comes first, at index 0.
    when (kind) {
      0 -> {
        builder.element("key", this.firstSerializer.descriptor)
        builder.element("value", this.secondSerializer.descriptor)
      }
      else -> {
        builder.element("first", this.firstSerializer.descriptor)
        builder.element("second", this.secondSerializer.descriptor)
      }
    }
  }
}
