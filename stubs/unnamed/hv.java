// Stand-in for hv (outside code): a Compose library name as the UI code calls it; members generated from their callers, plain defaults.
package unnamed;

public interface hv {
    default Object a(Object p0, float p1, float p2, Object p3, long p4, Object p5, int p6) {
        return standin.compose.Mods.orNull("hv.a", p0, p1, p2, p3, p4, p5, p6);
    }
}
