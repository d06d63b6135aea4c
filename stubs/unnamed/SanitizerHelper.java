// Stand-in for SanitizerHelper (outside code): emoji2's EmojiCompat under a renamed name, as the emoji input code
// calls it: the loaded instance, and processing a part of a text into emoji spans.
package unnamed;

import androidx.emoji2.text.EmojiCompat;

public final class SanitizerHelper {
    private final EmojiCompat compat;

    private SanitizerHelper(EmojiCompat compat) {
        this.compat = compat;
    }

    // EmojiCompat.get(): throws IllegalStateException while EmojiCompat is not configured.
    public static SanitizerHelper getInstance() {
        return new SanitizerHelper(EmojiCompat.get());
    }

    // EmojiCompat.process(text, start, end, no emoji limit, replaceStrategy); the same text comes back when nothing
    // is replaced.
    public CharSequence sanitize(int start, int end, int replaceStrategy, CharSequence text) {
        return compat.process(text, start, end, Integer.MAX_VALUE, replaceStrategy);
    }
}
