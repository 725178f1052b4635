/*
 * Final subtype of BaseWrapper that adds no members.
 */
package Gallery;

public final class ExtendedWindow extends BaseWrapper {
}
