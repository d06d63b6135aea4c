// Stand-in for ShortcutList (outside code): Compose's SnapshotStateList as a plain list.
package unnamed;

public class ShortcutList<E> extends java.util.ArrayList<E> {
}
