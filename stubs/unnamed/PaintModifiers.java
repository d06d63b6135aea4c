// Stand-in for PaintModifiers (outside code): a Compose library name as the UI code calls it; members generated from their callers, plain defaults.
package unnamed;

public final class PaintModifiers {
    private PaintModifiers() {
    }

    /** Modifier.paint(painter, sizeToIntrinsics, alignment, contentScale, alpha, colorFilter): stored on the chain. */
    public static UiModifier paint(Object modifier, Object painter, Object alignment, Object contentScale, float alpha, Object colorFilter, int defaults) {
        return (UiModifier) standin.compose.Mods.orNull("paint", modifier, painter, contentScale, alpha, colorFilter);
    }
}
