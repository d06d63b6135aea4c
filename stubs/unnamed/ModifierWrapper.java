// Stand-in for ModifierWrapper (outside code): a Compose library name as the UI code calls it; members generated from their callers, plain defaults.
package unnamed;

public final class ModifierWrapper {
    private ModifierWrapper() {
    }

    public static Object wrapWith(Object p0, boolean p1, Object p2) {
        return standin.compose.Mods.orNull("ModifierWrapper.wrapWith", p0, p1, p2);
    }
}
