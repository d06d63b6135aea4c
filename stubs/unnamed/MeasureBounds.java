// Stand-in for MeasureBounds (outside code): a Compose library name as the UI code calls it; members generated from their callers, plain defaults.
package unnamed;

public interface MeasureBounds {
    @SuppressWarnings("unchecked")
    default <T> T onReady() {
        return (T) standin.compose.Dflt.value(null);
    }
}
