/*
 * A CharMatcher for one character in two modes: variant 0 matches only that character and variant
 * 1 matches every other character. Negating variant 0 yields variant 1 for the same character.
 * Combining with another matcher takes a shortcut by first testing whether that matcher accepts
 * the character.
 */
package Gallery;

import com.google.common.base.CharMatcher;

public final class SingleCharMatcher extends BaseCharMatcher {
    public final int variant;
    public final char character;

    public SingleCharMatcher(char c, int i) {
        super();
        this.variant = i;
        this.character = c;
    }

    @Override // com.google.common.base.CharMatcher
    public final CharMatcher b(CharMatcher charMatcher) {
        int i = this.variant;
        char c = this.character;
        switch (i) {
            case 0:
                // For case 0, if the other matcher accepts the character, the only char both can
                // share is kept, so this matcher is returned; otherwise the result is NONE. For
                // case 1, a matcher that rejects the character already excludes it, so it is
                // returned unchanged.
                return charMatcher.i(c) ? this : CharMatcherConstants.NONE;
            default:
                return charMatcher.i(c) ? super.b(charMatcher) : charMatcher;
        }
    }

    @Override // com.google.common.base.CharMatcher
    public final boolean i(char c) {
        switch (this.variant) {
            case 0:
                return c == this.character;
            default:
                return c != this.character;
        }
    }

    @Override // com.google.common.base.CharMatcher
    public final CharMatcher l() {
        int i = this.variant;
        char c = this.character;
        switch (i) {
            case 0:
                // Example: negating the matcher for 'a' gives a variant 1 matcher for 'a', which
                // accepts every char but 'a'.
                return new SingleCharMatcher(c, 1);
            default:
                return CharMatcher.h(c);
        }
    }

    @Override // com.google.common.base.CharMatcher
    public final CharMatcher m(CharMatcher charMatcher) {
        int i = this.variant;
        char c = this.character;
        switch (i) {
            case 0:
                // For case 0, a matcher that accepts the character already covers this one, so it
                // is returned. For case 1, a matcher that accepts the character fills the only
                // gap, which gives AnyCharMatcher.INSTANCE.
                return charMatcher.i(c) ? charMatcher : super.m(charMatcher);
            default:
                return charMatcher.i(c) ? AnyCharMatcher.INSTANCE : this;
        }
    }

    @Override // com.google.common.base.CharMatcher
    public final String toString() {
        int i = this.variant;
        char c = this.character;
        switch (i) {
            case 0:
                return "CharMatcher.is('" + CharMatcher.a(c) + "')";
            default:
                return "CharMatcher.isNot('" + CharMatcher.a(c) + "')";
        }
    }
}
