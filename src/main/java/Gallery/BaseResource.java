/*
 * Abstract subtype of AnimationBase that adds no members.
 */
package Gallery;

public abstract class BaseResource extends AnimationBase {
}
