// Stand-in for PointerModifiers (outside code): a Compose library name as the UI code calls it; members generated from their callers, plain defaults.
package unnamed;

public final class PointerModifiers {
    private PointerModifiers() {
    }

    public static s62 configure(Object p0, boolean p1, Object p2) {
        return (s62) standin.compose.Mods.orNull("PointerModifiers.configure", p0, p1, p2);
    }

    /** Modifier.pointerInput(key, handler): the stand-in delivers no pointer events, so the modifier is kept as it is. */
    public static MagnifierFactory withHandler(Object modifier, Object key, androidx.compose.ui.input.pointer.PointerInputEventHandler handler) {
        return (MagnifierFactory) modifier;
    }
}
