// Stand-in for CompositionHost (outside code): a Compose library name as the UI code calls it; members generated from their callers, plain defaults.
package unnamed;

public interface CompositionHost {
    static Object setContent(Object p0, Object p1, Object p2, int p3) {
        return standin.compose.Mods.orNull("CompositionHost.setContent", p0, p1, p2, p3);
    }
}
