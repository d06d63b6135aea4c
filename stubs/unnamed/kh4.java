// Stand-in for kh4 (outside code): a Compose library name as the UI code calls it; members generated from their callers, plain defaults.
package unnamed;

public interface kh4 {
    @SuppressWarnings("unchecked")
    default <T> T c() {
        return (T) standin.compose.Dflt.value(null);
    }

    @SuppressWarnings("unchecked")
    default <T> T d() {
        return (T) standin.compose.Dflt.value(null);
    }
}
