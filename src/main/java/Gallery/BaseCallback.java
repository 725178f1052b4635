/*
 * Empty abstract base type that declares no state or behaviour of its own.
 */
package Gallery;

public abstract class BaseCallback {

}
