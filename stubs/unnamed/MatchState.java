// Stand-in for androidx.emoji2's TypefaceEmojiRasterizer (outside code): only its cache flags (bits 0-1 the glyph check, bit 2 the exclusion mark).
package unnamed;

public final class MatchState {
    public int flags;
}
