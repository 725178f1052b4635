/*
 * A function object that sets a fixed group of JsonBuilder flags: c, a and e on, b off.
 */
package Gallery

import kotlinx.serialization.json.JsonBuilder

internal object JsonConfigurer : (JsonBuilder) -> Unit {
    override fun invoke(json: JsonBuilder) {
        json.c = true
        json.a = true
        json.b = false
        json.e = true
    }
}
