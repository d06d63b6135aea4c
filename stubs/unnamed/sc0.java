// Stand-in for sc0 (outside code): a Compose library name as the UI code calls it; members generated from their callers, plain defaults.
package unnamed;

public interface sc0 {
    // compose stand-in: begin
    static String J(int p0, int p1, Object p2, Object p3) {
        return standin.compose.Runtime.plural(p3, p0, p1, (Object[]) p2);
    }

    static String U(int p0, Object p1) {
        return standin.compose.Runtime.string(p1, p0);
    }

    static String V(int p0, Object p1, Object p2) {
        return standin.compose.Runtime.string(p2, p0, (Object[]) p1);
    }

    @SuppressWarnings("unchecked")
    static <T> T k(Object p0, Object p1) {
        return (T) standin.compose.Mods.orNull("sc0.k", p0, p1);
    }

    @SuppressWarnings("unchecked")
    static <T> T z(Object p0) {
        return (T) standin.compose.Mods.orNull("sc0.z", p0);
    }
    // compose stand-in: end

    /** kotlinx.coroutines asStateFlow: the read-only view of a MutableStateFlow. */
    static kotlinx.coroutines.flow.StateFlow j(kotlinx.coroutines.flow.MutableStateFlow flow) {
        return kotlinx.coroutines.flow.FlowKt.asStateFlow(flow);
    }
}
