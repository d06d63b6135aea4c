// Stand-in for EditCommand (outside code): Compose's KeyCommand, a text field action bound to a key; modifiesText marks the editing ones.
package unnamed;

public enum EditCommand {
    LEFT_CHAR(false),
    RIGHT_CHAR(false),
    LINE_START(false),
    LINE_END(false),
    SELECT_LEFT_CHAR(false),
    SELECT_RIGHT_CHAR(false),
    SELECT_LINE_START(false),
    SELECT_LINE_END(false),
    SELECT_ALL(false),
    DELETE_PREV_CHAR(true),
    DELETE_NEXT_CHAR(true);

    public final boolean modifiesText;

    EditCommand(boolean modifiesText) {
        this.modifiesText = modifiesText;
    }
}
