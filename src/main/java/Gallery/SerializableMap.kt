/*
 * writeExternal writes the flags byte as zero and needs map to be set. readExternal accepts only
 * that flag and a non-negative count, then rebuilds the entries with MapBuilder. readResolve makes
 * deserialization hand back the map itself rather than this wrapper.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package Gallery

import java.io.Externalizable
import java.io.InvalidObjectException
import java.io.ObjectInput
import java.io.ObjectOutput
import kotlin.collections.builders.MapBuilder

// Serialized form of a map: a flags byte, the entry count, then each key and value.
class SerializableMap: Externalizable {
  public var map: Map<*,*>? = null

  /**
   * Java serialization calls readResolve after readExternal, so readObject returns the rebuilt
   * map.
   */
  private fun readResolve(): Any? = map

  override fun writeExternal(output: ObjectOutput) {
    output.writeByte(0)
    output.writeInt(map!!.size)

    for (entry: Map.Entry<*,*> in map!!.entries) {
      output.writeObject(entry.key)
      output.writeObject(entry.value)
    }
  }

  override fun readExternal(input: ObjectInput) {
    val flags = input.readByte().toInt()
    // A nonzero flags byte or a negative count rejects the stream with InvalidObjectException.
    if (flags != 0) {
      throw InvalidObjectException("Unsupported flags value: $flags")
    } else {
      var size = input.readInt()
      if (size < 0) {
        throw InvalidObjectException("Illegal size value: $size.")
      } else {
        // size is only the initial capacity. A repeated key overwrites the earlier one, so the
        // result can hold fewer than size entries.
        var builder = MapBuilder<Any?,Any?>(size)
        var i = 0

        while (i < size) {
          builder.put(input.readObject(), input.readObject())
          ++i
        }

        this.map = builder.build()
      }
    }
  }

  companion object {
    private const val serialVersionUID: Long = 0
  }

}
