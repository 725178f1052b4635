package Gallery

import kotlinx.serialization.json.JsonBuilder

/**
 * Settings for a Json instance; like [JsonConfigDefault] but also sets `e`.
 */
public val JsonConfigAlt: JsonBuilder.() -> Unit = {
    a = true
    c = true
    b = false
    e = true
}
