// Stand-in for g22 (outside code): a Compose library name as the UI code calls it; members generated from their callers, plain defaults.
package unnamed;

public interface g22 {
    @SuppressWarnings("unchecked")
    default <T> T d(Object p0) {
        return (T) standin.compose.Mods.orNull("g22.d", p0);
    }
}
