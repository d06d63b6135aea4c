// Stand-in for pb3 (outside code): a Compose library name as the UI code calls it; members generated from their callers, plain defaults.
package unnamed;

public final class pb3 {
    private pb3() {
    }

    public static s62 b(Object p0, boolean p1, Object p2) {
        return (s62) standin.compose.Mods.orNull("pb3.b", p0, p1, p2);
    }
}
