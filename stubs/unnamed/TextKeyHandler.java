// Stand-in for TextKeyHandler (outside code): Compose's TextFieldKeyInput, which turns key events into edits of a text field value.
package unnamed;

import java.util.List;

public final class TextKeyHandler {
    /** Receives each new value (Compose's onValueChange). */
    public interface ValueListener {
        void h(EditorValue value);
    }

    /** Gives the current text layout, or null before the first layout. */
    public interface LayoutSource {
        Object current();
    }

    /** Whether a key event has changed the field since the flag was last cleared. */
    public static final class InputState {
        public boolean changed;
    }

    public EditorValue value;
    public final SelectionHolder selectionHolder;
    public final boolean editable;
    public final DeadKeyState deadKeys = new DeadKeyState();
    public final Object mapping;
    public final LayoutSource textLayout;
    public final ValueListener onValueChange;
    public final InputState inputState;

    public TextKeyHandler(EditorValue value, SelectionHolder selectionHolder, boolean editable, Object mapping,
            LayoutSource textLayout, ValueListener onValueChange, InputState inputState) {
        this.value = value;
        this.selectionHolder = selectionHolder;
        this.editable = editable;
        this.mapping = mapping;
        this.textLayout = textLayout;
        this.onValueChange = onValueChange;
        this.inputState = inputState;
    }

    /** Applies the commit commands in order: each replaces the selection and leaves the cursor after its text. */
    public void applyCommands(List commands) {
        EditorValue current = value;
        for (Object command : commands) {
            CommitText commit = (CommitText) command;
            int start = Math.min(TextRange.start(current.selection), TextRange.end(current.selection));
            int end = Math.max(TextRange.start(current.selection), TextRange.end(current.selection));
            String text = current.text.substring(0, start) + commit.text + current.text.substring(end);
            int cursor = start + commit.text.length();
            current = new EditorValue(text, TextRange.pack(cursor, cursor));
        }
        value = current;
        onValueChange.h(current);
    }
}
