// Stand-in for TextSelectionManagerMappings (outside code): Kotlin's WhenMappings of Compose's TextFieldSelectionManager over
// Handle (ordinals Cursor 0, SelectionStart 1, SelectionEnd 2): cursor -> 1, start -> 2, end -> 3.
package unnamed;

public final class TextSelectionManagerMappings {
    private TextSelectionManagerMappings() {
    }

    public static final int[] $SwitchMap$unnamed$Handle = {1, 2, 3};
}
