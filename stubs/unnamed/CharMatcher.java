// Stand-in for androidx.emoji2's EmojiProcessor.EmojiProcessCallback (outside code, package-private there): called for each emoji found in a text.
package unnamed;

public interface CharMatcher {
    /** The callback's result once the text is processed. */
    Object getResult();

    /** handleEmoji: the emoji spans start to end of the text; false stops the processing. */
    boolean matchesAt(CharSequence text, int start, int end, MatchState state);
}
