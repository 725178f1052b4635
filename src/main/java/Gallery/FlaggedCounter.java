/*
 * Plain mutable holder pairing an active flag with a long value.
 */
package Gallery;

public final class FlaggedCounter {

    public boolean active;

    public long value;
}
