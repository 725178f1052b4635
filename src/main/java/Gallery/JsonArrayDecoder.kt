/*
 * Walks a JsonArray for a tree decoder. Element names are decimal indices, getElement parses a
 * name back into an index, and n hands out indices 0 through size-1 in order, then -1.
 */
package Gallery

import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonArray
import kotlinx.serialization.json.JsonElement

class JsonArrayDecoder(json: Json, val array: JsonArray) : JsonTreeDecoderBase(json) {
    val size = array.b.size
    var index = -1

    override fun elementName(desc: SerialDescriptor, i: Int): String = i.toString()

    override fun getElement(tag: String): JsonElement {
        val i = tag.toInt()
        return array.b.get(i)
    }

    override fun getCurrentValue(): JsonElement = array

    override fun n(descriptor: SerialDescriptor): Int {
        // For an empty array size-1 is -1, so the first call returns -1 at once.
        if (index < size - 1) {
            index++
            return index
        }
        return -1
    }
}
