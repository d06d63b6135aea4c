// Stand-in for FieldValue (outside code): Compose's TextFieldValue: the text and the selection as a packed TextRange (start high, end low).
package unnamed;

public final class FieldValue {
    public final AnnotatedText text;
    public final long selection;

    public FieldValue(AnnotatedText text, long selection) {
        this.text = text;
        this.selection = selection;
    }
}
