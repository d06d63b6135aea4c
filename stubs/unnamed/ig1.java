// Stand-in for ig1 (outside code): a Compose library name as the UI code calls it; members generated from their callers, plain defaults.
package unnamed;

public final class ig1 {
    private ig1() {
    }

    public static Object a(Object p0) {
        return standin.compose.Mods.orNull("ig1.a", p0);
    }

    public static Object d(Object p0) {
        return standin.compose.Mods.orNull("ig1.d", p0);
    }
}
