/*
 * Declares an empty abstract class, with no members, for subclasses to extend.
 */
package Gallery;

public abstract class AbstractPlaceholder
{
}
