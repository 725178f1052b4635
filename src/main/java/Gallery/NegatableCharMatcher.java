/*
 * Base CharMatcher whose l() returns a NegatingCharMatcher wrapping this matcher.
 */
package Gallery;

import com.google.common.base.CharMatcher;

public abstract class NegatableCharMatcher extends CharMatcher {
    @Override // com.google.common.base.CharMatcher
    public CharMatcher l() {
        return new NegatingCharMatcher(this);
    }
}
