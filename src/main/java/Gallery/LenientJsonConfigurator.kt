/*
 * Sets three JsonBuilder flags: c and a true, b false.
 */
package Gallery

import kotlinx.serialization.json.JsonBuilder

object LenientJsonConfigurator : Function1<JsonBuilder, Unit> {
    override fun invoke(json: JsonBuilder) {
        json.c = true
        json.a = true
        json.b = false
    }
}
