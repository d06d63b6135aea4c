// Stand-in for TextIndentSpec (outside code): Compose's TextIndent, first-line and rest-line indents as packed TextUnits.
package unnamed;

public final class TextIndentSpec {
    /** TextIndent.None: both indents 0 sp. */
    public static final TextIndentSpec NONE = new TextIndentSpec(TextUnits.pack(0f, 0x100000000L), TextUnits.pack(0f, 0x100000000L));

    public final long firstLine;
    public final long restLine;

    public TextIndentSpec(long firstLine, long restLine) {
        this.firstLine = firstLine;
        this.restLine = restLine;
    }
}
