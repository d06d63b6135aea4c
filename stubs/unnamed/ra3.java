// Stand-in for ra3 (outside code): a Compose library name as the UI code calls it; members generated from their callers, plain defaults.
package unnamed;

public interface ra3 {
    @SuppressWarnings("unchecked")
    default <T> T h() {
        return (T) standin.compose.Dflt.value(null);
    }
}
