/*
 * Applies a composing-text edit to a po0 buffer. It passes the text and a range to the buffer's e
 * method, and when the text is non-empty it passes the span the text covers to f. It then places a
 * clamped cursor with g. Equality and hashing use only the text string and newCursorPosition.
 */
package unnamed;

public final class SetComposingTextEdit implements no0 {
    public final EditBuffer text;
    public final int newCursorPosition;

    public SetComposingTextEdit(String str, int i) {
        this.text = new EditBuffer(str);
        this.newCursorPosition = i;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof SetComposingTextEdit)) {
            return false;
        }
        SetComposingTextEdit setComposingTextEdit = (SetComposingTextEdit) obj;
        return Objects2.areEqual(this.text.text, setComposingTextEdit.text.text) && this.newCursorPosition == setComposingTextEdit.newCursorPosition;
    }

    @Override
    public final int hashCode() {
        return (this.text.text.hashCode() * 31) + this.newCursorPosition;
    }

    @Override
    public final void a(po0 editingBuffer) {
        EditBuffer editBuffer = this.text;
        String str = editBuffer.text;
        // When d is -1, the range b to c is used instead of d to e. Either way the span given to f
        // starts at that range's start and is str.length() long.
        int i = editingBuffer.d;
        if (i != -1) {
            editingBuffer.e(i, editingBuffer.e, str);
            if (str.length() > 0) {
                editingBuffer.f(i, str.length() + i);
            }
        } else {
            int i2 = editingBuffer.b;
            editingBuffer.e(i2, editingBuffer.c, str);
            if (str.length() > 0) {
                editingBuffer.f(i2, str.length() + i2);
            }
        }
        int i3 = editingBuffer.b;
        int i4 = editingBuffer.c;
        // The base is c when b equals c, otherwise -1. A positive newCursorPosition then subtracts
        // 1, and any other value subtracts the text length. Example: b = c = 5 and text "ab":
        // newCursorPosition 1 gives 5 + 1 - 1 = 5, and newCursorPosition 0 gives 5 + 0 - 2 = 3.
        int i5 = (i3 == i4 ? i4 : -1) + this.newCursorPosition;
        if (this.newCursorPosition > 0) {
            i5--;
        } else {
            i5 -= str.length();
        }
        // The result is clamped to between 0 and the length of the TextState held in f, then
        // passed as both arguments of g.
        int coerceIn = MathUtils.coerceIn(i5, 0, ((TextState) editingBuffer.f).length());
        editingBuffer.g(coerceIn, coerceIn);
    }

    @Override
    public final String toString() {
        return "SetComposingTextCommand(text='" + this.text.text + "', newCursorPosition=" + this.newCursorPosition + ")";
    }
}
