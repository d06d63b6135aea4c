// Stand-in for BoxLayouts (outside code): a Compose library name as the UI code calls it; members generated from their callers, plain defaults.
package unnamed;

public final class BoxLayouts {
    private BoxLayouts() {
    }

    public static BoxPolicy boxPolicy(Object p0, boolean p1) {
        return standin.compose.Dflt.of(BoxPolicy.class);
    }
}
