// Stand-in for qz0 (outside code): a Compose library name as the UI code calls it; members generated from their callers, plain defaults.
package unnamed;

public interface qz0 {
    default Object b0(Object p0) {
        return standin.compose.Mods.orNull("qz0.b0", p0);
    }
}
