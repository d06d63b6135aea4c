// Stand-in for TextBuffer (outside code): emoji2's EmojiCompat as Compose's text input calls it; previousBoundary(offset, text) is getEmojiStart, the start of the emoji covering offset, or -1.
package unnamed;

import androidx.emoji2.text.EmojiCompat;

public final class TextBuffer {
    public final EmojiCompat compat;

    public TextBuffer(EmojiCompat compat) {
        this.compat = compat;
    }

    public int previousBoundary(int offset, String text) {
        return compat.getEmojiStart(text, offset);
    }
}
