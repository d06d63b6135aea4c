// Stand-in for Compose runtime (outside code): the composition stack report attached to a crash: its entries and whether it was already resolved.
package unnamed;

import java.util.List;

public final class DiagnosticReport {
    public final List<Object> entries;
    public final boolean resolved;

    public DiagnosticReport(List<Object> entries, boolean resolved) {
        this.entries = entries;
        this.resolved = resolved;
    }
}
