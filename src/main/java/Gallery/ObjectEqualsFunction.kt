/*
 * Private comparator that reports structural equality (==) of two non-null values.
 */
package Gallery

private val ObjectEqualsFunction: (old: Any, new: Any) -> Boolean = { old, new -> old == new }
