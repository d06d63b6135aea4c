// Stand-in for DelegatableNodeUtils (outside code): Compose UI's pointer helpers as the app's copy of InternalPointerEvent calls them (isSameId: PointerId equality).
package unnamed;

public final class DelegatableNodeUtils {
    private DelegatableNodeUtils() {
    }

    public static boolean isSameId(long id, long other) {
        return UiHelpers.pointerIdEquals(id, other);
    }
}
