// Stand-in for ww0 (outside code): a Compose library name as the UI code calls it; members generated from their callers, plain defaults.
package unnamed;

public interface ww0 {
    default Object c(Object p0) {
        return standin.compose.Mods.orNull("ww0.c", p0);
    }
}
