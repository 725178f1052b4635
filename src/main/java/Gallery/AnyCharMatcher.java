/*
 * A matcher that accepts every character, so each query is answered from the sequence length
 * alone, without scanning characters. It passes a fixed description string to CharMatcherBase and
 * offers one shared INSTANCE.
 */
package Gallery;

import com.google.common.base.CharMatcher;
import com.google.common.base.Preconditions;

public final class AnyCharMatcher extends CharMatcherBase {
   public static final AnyCharMatcher INSTANCE = new AnyCharMatcher();

   public AnyCharMatcher() {
      super("CharMatcher.any()");
   }

   @Override
   public final CharMatcher b(CharMatcher other) {
      // getClass throws NullPointerException when other is null, so null is rejected even though
      // other is returned unchanged.
      other.getClass();
      return other;
   }

   @Override
   public final int e(CharSequence sequence) {
      return sequence.length();
   }

   @Override
   public final int f(CharSequence sequence) {
      // When the sequence is not empty, its first character matches, so the result is index 0. An
      // empty sequence gives -1.
      return sequence.length() == 0 ? -1 : 0;
   }

   @Override
   public final int g(CharSequence sequence, int start) {
      int length = sequence.length();
      Preconditions.j(start, length);
      // start equal to length leaves no character to test, so -1. Any smaller start matches
      // itself: for length 5, start 2 gives 2 and start 5 gives -1.
      return start == length ? -1 : start;
   }

   @Override
   public final boolean i(char c) {
      return true;
   }

   @Override
   public final boolean j(CharSequence sequence) {
      sequence.getClass();
      return true;
   }

   @Override
   public final boolean k(CharSequence sequence) {
      // True only for an empty sequence.
      return sequence.length() == 0;
   }

   @Override
   public final CharMatcher l() {
      return CharMatcherConstants.INSTANCE;
   }

   @Override
   public final CharMatcher m(CharMatcher other) {
      other.getClass();
      // After the null check, this is returned whatever other is.
      return this;
   }
}
