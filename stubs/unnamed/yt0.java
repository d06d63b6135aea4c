// Stand-in for yt0 (outside code): a Compose library name as the UI code calls it; members generated from their callers, plain defaults.
package unnamed;

public interface yt0 {
    static s62 b(Object p0, Object p1) {
        return (s62) standin.compose.Mods.orNull("yt0.b", p0, p1);
    }
}
