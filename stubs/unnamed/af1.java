// Stand-in for af1 (outside code): a Compose library name as the UI code calls it; members generated from their callers, plain defaults.
package unnamed;

public final class af1 {
    private af1() {
    }

    /** Modifier.indication(interactionSource, indication): the modifier with the element added. */
    public static s62 a(Object p0, Object p1, Object p2) {
        return (s62) standin.compose.Mods.orNull("af1.a", p0, p1, p2);
    }
}
