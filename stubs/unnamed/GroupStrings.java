// Stand-in for GroupStrings (outside code): a Compose library name as the UI code calls it; members generated from their callers, plain defaults.
package unnamed;

public final class GroupStrings {
    private GroupStrings() {
    }

    public static kotlin.NoWhenBranchMatchedException unexpectedBranch(int p0, Object p1, boolean p2) {
        return standin.compose.Runtime.noBranch(p0, p1);
    }

    /** stringResource(id) read inside a replace group (the key and the composer are passed twice by the callers). */
    public static String groupString(Object composer, int key, int id, Object composer2, boolean unused) {
        return standin.compose.Runtime.groupedString(composer, key, id);
    }

    public static String groupedString(Object composer, int key, int id, Object composer2, boolean unused) {
        return standin.compose.Runtime.groupedString(composer, key, id);
    }
}
