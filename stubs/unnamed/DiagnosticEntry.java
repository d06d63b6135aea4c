// Stand-in for Compose runtime (outside code): one frame of a composition stack report (the composable's name and source position).
package unnamed;

public final class DiagnosticEntry {
    public final String name;
    public final String source;

    public DiagnosticEntry(String name, String source) {
        this.name = name;
        this.source = source;
    }

    @Override
    public String toString() {
        return name + (source != null ? "(" + source + ")" : "");
    }
}
