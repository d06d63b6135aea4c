// Stand-in for v93 (outside code): a Compose library name as the UI code calls it; members generated from their callers, plain defaults.
package unnamed;

public interface v93 {
    @SuppressWarnings("unchecked")
    default <T> T a() {
        return (T) standin.compose.Dflt.value(null);
    }
}
