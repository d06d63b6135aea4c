// Stand-in for sc0 (outside code): a Compose library name as the UI code calls it; members generated from their callers, plain defaults.
package unnamed;

public interface sc0 {
    // compose stand-in: begin
    static String J(int p0, int p1, Object p2, Object p3) {
        standin.compose.Widgets.call("sc0.J", p0, p1, p2, p3);
        return "";
    }

    static String U(Object p0, Object p1) {
        standin.compose.Widgets.call("sc0.U", p0, p1);
        return "";
    }

    static String V(int p0, Object p1, Object p2) {
        standin.compose.Widgets.call("sc0.V", p0, p1, p2);
        return "";
    }
    // compose stand-in: end
}
