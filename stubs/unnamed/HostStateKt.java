// Stand-in for HostStateKt (outside code): a Compose library name as the UI code calls it; members generated from their callers, plain defaults.
package unnamed;

public final class HostStateKt {
    // compose stand-in: begin
    public static String U(int p0, Object p1) {
        return standin.compose.Runtime.string(p1, p0);
    }

    public static String V(int p0, Object p1, Object p2) {
        return standin.compose.Runtime.string(p2, p0, (Object[]) p1);
    }
    // compose stand-in: end
}
