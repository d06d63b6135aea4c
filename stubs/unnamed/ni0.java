// Stand-in for ni0 (outside code): a Compose library name as the UI code calls it; members generated from their callers, plain defaults.
package unnamed;

public class ni0 {
    public ki0 m;

    public ni0(Object p0, Object p1, Object p2, Object p3, Object p4, Object p5) {
    }

    public Object h(Object p0, Object p1, Object p2) {
        return standin.compose.Mods.orNull("ni0.h", p0, p1, p2);
    }
}
