package Gallery;

import com.google.api.client.repackaged.com.google.common.base.CharMatcher;

public final class BreakingWhitespaceMatcher extends CharMatcher {
    @Override
    public final String toString() {
        // Only toString is overridden here; matching comes from CharMatcher.
        return "CharMatcher.BREAKING_WHITESPACE";
    }
}
