// Stand-in for SelectionManagerMappings (outside code): Kotlin's WhenMappings of Compose's SelectionManager over Handle
// (ordinals Cursor 0, SelectionStart 1, SelectionEnd 2): start -> 1, end -> 2, cursor -> 3.
package unnamed;

public final class SelectionManagerMappings {
    private SelectionManagerMappings() {
    }

    public static final int[] $SwitchMap$unnamed$Handle = {3, 1, 2};
}
