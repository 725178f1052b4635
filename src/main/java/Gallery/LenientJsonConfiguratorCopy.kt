/*
 * Applies the same JsonBuilder settings as LenientJsonConfigurator.
 */
package Gallery

import kotlinx.serialization.json.JsonBuilder

object LenientJsonConfiguratorCopy : Function1<JsonBuilder, Unit> {
    override fun invoke(json: JsonBuilder) {
        json.c = true
        json.a = true
        json.b = false
    }
}
