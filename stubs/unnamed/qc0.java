// Stand-in for qc0 (outside code): a Compose library name as the UI code calls it; members generated from their callers, plain defaults.
package unnamed;

public class qc0 {
    // compose stand-in: begin
    public static Object N(Object p0, Object p1) {
        return standin.compose.Mods.orNull("qc0.N", p0, p1);
    }

    public static Object f(Object p0, Object p1) {
        return standin.compose.Widgets.call("qc0.f", p0, p1);
    }
    // compose stand-in: end
}
