package Gallery

import kotlinx.serialization.json.JsonBuilder

/**
 * Settings for a Json instance.
 */
public val JsonConfigDefault: JsonBuilder.() -> Unit = {
    a = true
    c = true
    b = false
}
