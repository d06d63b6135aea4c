// Stand-in for EditDraft (outside code): Compose's TextFieldPreparedSelection, the text and selection a key command edits.
package unnamed;

public final class EditDraft {
    public String text;
    public long selection;
    public final Object offsetMapping;
    public final Object layoutResult;
    public final SelectionHolder state;

    public EditDraft(EditorValue value, Object offsetMapping, Object layoutResult, SelectionHolder state) {
        this.text = value.text;
        this.selection = value.selection;
        this.offsetMapping = offsetMapping;
        this.layoutResult = layoutResult;
        this.state = state;
    }
}
