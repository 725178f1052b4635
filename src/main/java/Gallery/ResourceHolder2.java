/*
 * Abstract subtype of ResourceHolder that adds no members.
 */
package Gallery;

public abstract class ResourceHolder2 extends ResourceHolder {
}
