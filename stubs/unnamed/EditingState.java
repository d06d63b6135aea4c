// Stand-in for Compose's TextFieldValue as the callers name it: the text and the selection packed as a TextRange (start high, end low 32 bits).
package unnamed;

public final class EditingState {
    public final EditBuffer buffer;
    public final long selection;

    public EditingState(EditBuffer buffer, long selection) {
        this.buffer = buffer;
        this.selection = selection;
    }
}
