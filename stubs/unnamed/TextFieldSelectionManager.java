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
}
