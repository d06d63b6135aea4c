/*
 * Tests for a match at a text position and exposes the resulting value.
 */
package unnamed;

public interface TextMatcher {
   Object getResult();

   boolean matchesAt(CharSequence text, int textlen, int nextMatch, MatchBuffer block);
}
