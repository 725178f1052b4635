package Gallery;

import com.google.api.client.repackaged.com.google.common.base.CharMatcher;

public final class BreakingWhitespaceMatcher extends CharMatcher {
    @Override
    public boolean matches(char c) {
        return Character.isWhitespace(c);
    }

    @Override
    public final String toString() {
        // Matching accepts whitespace that is not a non-breaking space.
        return "CharMatcher.BREAKING_WHITESPACE";
    }
}
