/*
 * Lazily splits a character sequence into trimmed pieces around a matching character or a
 * separator string, taking the trimmer, the empty-piece rule and the piece limit from a Splitter.
 * hasNext and next both go through advance, which computes at most one piece ahead and parks it in
 * pending. takeNext hands that piece out and resets state so the following call computes again.
 * offset carries the search position between calls, and limit counts down the pieces still
 * allowed.
 */
package Gallery;

import com.google.common.base.CharMatcher;
import com.google.common.base.Preconditions;
import com.google.common.base.Splitter;

import java.util.Iterator;
import java.util.NoSuchElementException;

public abstract class SplitterIterator implements Iterator {
    /**
     * Pieces still allowed; decremented per piece until 1, when the last piece takes the rest of
     * the input.
     */
    public int limit;
    /**
     * Index where the next separator search starts; -1 once the input is used up.
     */
    public int offset = 0;
    public final boolean omitEmptyStrings;
    /**
     * Piece computed by advance and not yet handed out by takeNext.
     */
    public String pending;
    /**
     * Starts at 2; advance sets 4 while computing, 1 when a piece is pending and 3 at the end;
     * takeNext sets it back to 2.
     */
    public int state = 2;
    public final CharSequence toSplit;
    public final CharMatcher trimmer;

    public SplitterIterator(Splitter splitter, CharSequence toSplit) {
        this.trimmer = splitter.trimmer;
        this.omitEmptyStrings = splitter.omitEmptyStrings;
        this.limit = splitter.limit;
        this.toSplit = toSplit;
    }

    public final boolean advance() {
        String nullableSubstring;
        Preconditions.l(this.state != 4);
        // The ordinal picks the branch: 0 returns true with no work, 2 returns false, and any
        // other computes the next piece.
        int ordinal = ExceptionLogger.ordinalOf(this.state);
        if (ordinal != 0) {
            if (ordinal != 2) {
                this.state = 4;
                // start marks where the current piece begins, and offset where the next search
                // begins.
                int start = this.offset;
                while (true) {
                    int searchFrom = this.offset;
                    // An offset of -1 means no input is left: the state becomes 3 and no piece is
                    // produced.
                    if (searchFrom == -1) {
                        this.state = 3;
                        nullableSubstring = null;
                        break;
                    }
                    // This downcast means the loop works only when the instance is a
                    // SplittingIterator; any other subclass throws ClassCastException here.
                    SplittingIterator splittingIterator = (SplittingIterator) this;
                    SplitStrategy strategy = splittingIterator.strategy;
                    int mode = splittingIterator.mode;
                    int separatorStart;
                    // Mode 0 splits on a matching character, any other mode on a separator string
                    switch (mode) {
                        case 0:
                            separatorStart = ((CharMatcher) ((ValueStrategy) strategy).value).indexIn(this.toSplit, searchFrom);
                            break;
                        default: {
                            String separator = ((StringSeparatorStrategy) strategy).separator;
                            int separatorLength = separator.length();
                            int last = this.toSplit.length() - separatorLength;
                            separatorStart = -1;
                            // Tries each position from searchFrom up to length minus separator
                            // length; with separator ", " in "a, b", position 0 fails on 'a' and
                            // position 1 matches.
                            positions:
                            for (int position = searchFrom; position <= last; position++) {
                                for (int k = 0; k < separatorLength; k++) {
                                    if (this.toSplit.charAt(k + position) != separator.charAt(k)) {
                                        continue positions;
                                    }
                                }
                                separatorStart = position;
                                break;
                            }
                            break;
                        }
                    }
                    // With no separator found, the piece runs to the end and offset -1 stops the
                    // split after it.
                    if (separatorStart == -1) {
                        separatorStart = this.toSplit.length();
                        this.offset = -1;
                    } else {
                        // The next search starts just past the separator: one character for a
                        // matcher, the separator's length for a string.
                        switch (mode) {
                            case 0:
                                this.offset = separatorStart + 1;
                                break;
                            default:
                                this.offset = ((StringSeparatorStrategy) strategy).separator.length() + separatorStart;
                                break;
                        }
                    }
                    int nextOffset = this.offset;
                    // Only a zero-length match at start leaves offset unchanged; offset then steps
                    // one character forward while start stays, and going past the end sets it to
                    // -1.
                    if (nextOffset == start) {
                        nextOffset++;
                        this.offset = nextOffset;
                        if (nextOffset > this.toSplit.length()) {
                            this.offset = -1;
                        }
                    } else {
                        // Trims matching characters from both ends; under whitespace trimming, " a
                        // " spanning 0 to 3 shrinks to 1 to 2, giving "a".
                        while (start < separatorStart && this.trimmer.matches(this.toSplit.charAt(start))) {
                            start++;
                        }
                        while (separatorStart > start && this.trimmer.matches(this.toSplit.charAt(separatorStart - 1))) {
                            separatorStart--;
                        }
                        // With omitEmptyStrings set, an empty piece is skipped: start jumps to the
                        // next search position and the loop repeats.
                        if (!this.omitEmptyStrings || start != separatorStart) {
                            int remaining = this.limit;
                            // With limit 2 on "a,b,c" split by ',', the first piece is "a" and
                            // limit drops to 1; the second takes the rest, "b,c", trimmed only at
                            // its end.
                            if (remaining == 1) {
                                separatorStart = this.toSplit.length();
                                this.offset = -1;
                                while (separatorStart > start && this.trimmer.matches(this.toSplit.charAt(separatorStart - 1))) {
                                    separatorStart--;
                                }
                            } else {
                                this.limit = remaining - 1;
                            }
                            nullableSubstring = this.toSplit.subSequence(start, separatorStart).toString();
                            break;
                        } else {
                            start = this.offset;
                        }
                    }
                }
                // Holds the new piece, or null when the input was used up.
                this.pending = nullableSubstring;
                if (this.state == 3) {
                    return false;
                }
                this.state = 1;
                return true;
            }
            return false;
        }
        return true;
    }

    public final Object takeNext() {
        // Calls advance first, so next works without a prior hasNext and throws
        // NoSuchElementException at the end.
        if (!advance()) {
            throw new NoSuchElementException();
        }
        // Resetting to 2 makes the next call compute a fresh piece, and clearing pending stops the
        // returned string from being kept.
        this.state = 2;
        String str = this.pending;
        this.pending = null;
        return str;
    }

    public final void unsupportedRemove() {
        throw new UnsupportedOperationException();
    }

    @Override // java.util.Iterator
    public final boolean hasNext() {
        // Repeated calls do no extra search once a piece is pending.
        return advance();
    }

    @Override // java.util.Iterator
    public final Object next() {
        return takeNext();
    }

    @Override // java.util.Iterator
    public final void remove() {
        // unsupportedRemove always throws UnsupportedOperationException, so the line after it is
        // never reached.
        unsupportedRemove();
        throw null;
    }
}
