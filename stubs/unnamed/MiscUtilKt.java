// Stand-in for MiscUtilKt: merged static holder; here its Compose runtime members (outside code).
package unnamed;

public final class MiscUtilKt {
    private MiscUtilKt() {
    }

    // SSH layer: a comma-separated algorithm list with [names] appended where missing.
    public static String mergeCommaSeparated(String list, String... names) {
        java.util.LinkedHashSet<String> merged = new java.util.LinkedHashSet<>();
        for (String entry : list.split(",")) {
            if (!entry.isEmpty()) {
                merged.add(entry);
            }
        }
        java.util.Collections.addAll(merged, names);
        return String.join(",", merged);
    }

    // compose stand-in: begin
    public static standin.compose.StateImpl stateOf(Object p0) {
        return standin.compose.Runtime.mutableStateOf(p0);
    }
    // compose stand-in: end

    // kotlinx.coroutines' SupervisorJob(), as androidx.lifecycle's viewModelScope adds it.
    public static kotlinx.coroutines.CompletableJob createDefault() {
        return kotlinx.coroutines.SupervisorKt.SupervisorJob(null);
    }
}
