/*
 * Configures a kotlinx.serialization JsonBuilder by enabling two flags and disabling a third.
 */
package Gallery

import kotlinx.serialization.json.JsonBuilder

import kotlin.jvm.functions.Function1

internal object OnboardingJsonConfigurer : Function1<JsonBuilder, Unit> {
    override fun invoke(jsonBuilder: JsonBuilder) {
        jsonBuilder.c = true
        jsonBuilder.a = true
        jsonBuilder.b = false
    }
}
