/*
 * Sets flags c and a to true and b to false on the JsonBuilder it is applied to.
 */
package Gallery

import kotlinx.serialization.json.JsonBuilder

object JsonBuilderConfigLambda : Function1<JsonBuilder, Unit> {
    override fun invoke(builder: JsonBuilder) {
        builder.c = true
        builder.a = true
        builder.b = false
    }
}
