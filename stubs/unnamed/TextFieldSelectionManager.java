// Stand-in for TextFieldSelectionManager (outside code): Compose's selection manager of a text field, with the members a handle drag reads.
package unnamed;

public final class TextFieldSelectionManager {
    public final MutableValue draggingHandle = standin.compose.Runtime.mutableStateOf(null);
    public final MutableValue currentDragPosition = standin.compose.Runtime.mutableStateOf(null);
    public OffsetMapping offsetMapping = OffsetMapping.IDENTITY;
    public TextLayoutState layoutState;
    public FieldValue value = new FieldValue(new AnnotatedText(java.util.Collections.emptyList(), ""), 0L);
    public AnnotatedText transformed;

    /** The drag position (an Offset), or null when no handle is dragged. */
    public PackedOffset dragPosition() {
        return (PackedOffset) currentDragPosition.getValue();
    }

    /** The visual (transformed) text, or null before the field is shown. */
    public AnnotatedText transformedText() {
        return transformed;
    }

    public FieldValue currentValue() {
        return value;
    }

    /** How the field's text is shown; a MaskedTransformation (password) blocks copying. */
    public VisualTransform transformation;
    /** Receives each new value the manager makes. */
    public kotlin.jvm.functions.Function1<FieldValue, kotlin.Unit> onValueChange = v -> kotlin.Unit.INSTANCE;
    /** The clipboard copies go to, or null when there is none. */
    public ClipboardAccess clipboard;
    public HandleMode handleState = HandleMode.None;

    public void setHandleState(HandleMode state) {
        this.handleState = state;
    }

    /** Whether a packed TextRange selects nothing (start equals end). */
    public boolean isCollapsed(long range) {
        return TextRange.start(range) == TextRange.end(range);
    }

    /** The larger end of a packed TextRange. */
    public int rangeEnd(long range) {
        return Math.max(TextRange.start(range), TextRange.end(range));
    }

    /** A packed TextRange from start to end. */
    public long rangeOf(int start, int end) {
        return TextRange.pack(start, end);
    }

    /** The text the value's selection covers. */
    public AnnotatedText selectedText(FieldValue value) {
        int start = TextRange.start(value.selection);
        int end = TextRange.end(value.selection);
        return new AnnotatedText(java.util.Collections.emptyList(), value.text.text.substring(Math.min(start, end), Math.max(start, end)));
    }

    /** Plain text as a clipboard entry. */
    public ClipEntry toClipEntry(AnnotatedText text) {
        return new ClipEntry(android.content.ClipData.newPlainText("plain text", text.text));
    }

    /** A value with the given text and selection. */
    public static FieldValue copyValue(AnnotatedText text, long selection) {
        return new FieldValue(text, selection);
    }
}
