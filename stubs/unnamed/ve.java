// Stand-in for ve (outside code): a Compose library name as the UI code calls it; members generated from their callers, plain defaults.
package unnamed;

public interface ve {
    @SuppressWarnings("unchecked")
    static <T> T a(Object p0, Object p1, Object p2, Object p3, Object p4) {
        return (T) standin.compose.Mods.orNull("ve.a", p0, p1, p2, p3, p4);
    }
}
