// Stand-in for LocalValues (outside code): a Compose library name as the UI code calls it; members generated from their callers, plain defaults.
package unnamed;

public interface LocalValues {
    Object FLAG = null;

    static Object read(Object p0, Object p1) {
        return standin.compose.Mods.orNull("LocalValues.read", p0, p1);
    }
}
