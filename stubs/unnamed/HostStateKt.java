// Stand-in for HostStateKt (outside code): a Compose library name as the UI code calls it; members generated from their callers, plain defaults.
package unnamed;

public final class HostStateKt {
    // compose stand-in: begin
    public static String U(int p0, Object p1) {
        standin.compose.Widgets.call("HostStateKt.U", p0, p1);
        return "";
    }

    public static String V(int p0, Object p1, Object p2) {
        standin.compose.Widgets.call("HostStateKt.V", p0, p1, p2);
        return "";
    }
    // compose stand-in: end
}
