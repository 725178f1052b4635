/*
 * Defines a private function that ignores its Context and always returns an empty list.
 */
package Gallery

import android.content.Context

private val defaultPropertyConsumers: (Context) -> List<Any> = { emptyList() }
