/*
 * Marker interface with no members; implementing types share only this tag.
 */
package Gallery;

public interface ContextTag {
}
