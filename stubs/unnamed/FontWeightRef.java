// Stand-in for FontWeightRef (outside code): a Compose library name as the UI code calls it; members generated from their callers, plain defaults.
package unnamed;

public interface FontWeightRef {
    @SuppressWarnings("unchecked")
    default <T> T compareWith(Object p0) {
        return (T) standin.compose.Mods.orNull("FontWeightRef.compareWith", p0);
    }
}
