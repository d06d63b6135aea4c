// Stand-in for gm2 (outside code): a Compose library name as the UI code calls it; members generated from their callers, plain defaults.
package unnamed;

public interface gm2 {
    default Object g(Object p0) {
        return standin.compose.Mods.orNull("gm2.g", p0);
    }

    static Object k(Object p0, Object p1, int p2, int p3) {
        return standin.compose.Mods.orNull("gm2.k", p0, p1, p2, p3);
    }
}
