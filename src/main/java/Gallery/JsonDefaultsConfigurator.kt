/*
 * Configures a JsonBuilder by setting three of its flags true and one false.
 */
package Gallery

import kotlinx.serialization.json.JsonBuilder

public object JsonDefaultsConfigurator : (JsonBuilder) -> Unit {
    override fun invoke(json: JsonBuilder) {
        json.c = true
        json.a = true
        json.b = false
        json.e = true
    }
}
