// Stand-in for ShapeHelpers (outside code): a Compose library name as the UI code calls it; members generated from their callers, plain defaults.
package unnamed;

public final class ShapeHelpers {
    private ShapeHelpers() {
    }

    /** The theme's shape for a shape token (ShapeKeyTokens.value). */
    public static ShapeRef fromRole(Object role, Object composer) {
        return standin.compose.Dflt.of(ShapeRef.class);
    }
}
