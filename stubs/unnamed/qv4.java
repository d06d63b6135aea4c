// Stand-in for qv4 (outside code): a Compose library name as the UI code calls it; members generated from their callers, plain defaults.
package unnamed;

public interface qv4 {
    @SuppressWarnings("unchecked")
    default <T> T c() {
        return (T) standin.compose.Dflt.value(null);
    }
}
