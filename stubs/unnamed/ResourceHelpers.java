// Stand-in for ResourceHelpers (outside code): a Compose library name as the UI code calls it; members generated from their callers, plain defaults.
package unnamed;

public final class ResourceHelpers {
    private ResourceHelpers() {
    }

    public static String formattedStringRes(int p0, Object p1, Object p2) {
        return standin.compose.Runtime.string(p2, p0, (Object[]) p1);
    }

    public static String stringRes(int p0, Object p1) {
        return standin.compose.Runtime.string(p1, p0);
    }
}
