/*
 * Defines a private supplier that always returns the JsonNullSerializer object.
 */
package Gallery

import kotlinx.serialization.json.JsonNullSerializer

private val JsonNullSupplier: () -> JsonNullSerializer = { JsonNullSerializer }
