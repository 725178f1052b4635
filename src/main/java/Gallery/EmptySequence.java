/*
 * A shared empty Kotlin sequence. Its iterator yields nothing, and the DropTakeSequence methods a
 * and b return the same EMPTY instance whatever count is passed, so chained drops and takes stay
 * empty.
 */
package Gallery;

import java.util.Iterator;

import kotlin.collections.EmptyIterator;
import kotlin.sequences.DropTakeSequence;
import kotlin.sequences.Sequence;

public final class EmptySequence implements Sequence, DropTakeSequence {
    public static final EmptySequence EMPTY = new EmptySequence();

    @Override
    public final Sequence a(int count) {
        return EMPTY;
    }

    @Override
    public final Sequence b(int count) {
        return EMPTY;
    }

    @Override
    public final Iterator iterator() {
        return EmptyIterator.b;
    }
}
