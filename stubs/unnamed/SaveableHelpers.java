// Stand-in for SaveableHelpers (outside code): Compose runtime rememberSaveable under a renamed holder; members generated from their callers, plain defaults.
package unnamed;

public final class SaveableHelpers {
    private SaveableHelpers() {
    }

    public static Object rememberSaveable(Object[] p0, Object p1, Object p2, int p3) {
        return standin.compose.Runtime.rememberSaveable(p0, p1, p2);
    }

    public static Object rememberSaveableWith(Object[] p0, Object p1, Object p2, Object p3, int p4) {
        return standin.compose.Runtime.rememberSaveable(p0, p2, p3);
    }
}
