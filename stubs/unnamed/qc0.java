// Stand-in for qc0 (outside code): a Compose library name as the UI code calls it; members generated from their callers, plain defaults.
package unnamed;

public class qc0 {
    // compose stand-in: begin
    public static Object N(Object p0, Object p1) {
        return null;
    }

    public static Object f(Object p0, Object p1) {
        return null;
    }
    // compose stand-in: end
}
