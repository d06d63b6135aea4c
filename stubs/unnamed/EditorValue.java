// Stand-in for EditorValue (outside code): Compose's TextFieldValue, the text and its selection as a packed TextRange.
package unnamed;

public final class EditorValue {
    public final String text;
    public final long selection;

    public EditorValue(String text, long selection) {
        this.text = text;
        this.selection = selection;
    }

    /** A copy with the given values; mask bit 1 keeps this text, bit 2 this selection (bit 4: composition, none here). */
    public static EditorValue copyWith(EditorValue value, String text, long selection, int mask) {
        return new EditorValue((mask & 1) != 0 ? value.text : text, (mask & 2) != 0 ? value.selection : selection);
    }
}
