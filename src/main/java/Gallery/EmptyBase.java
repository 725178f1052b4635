package Gallery;

/**
 * Adds nothing to FutureFacade; it only gives that base a concrete type.
 */
public final class EmptyBase extends FutureFacade {
}
