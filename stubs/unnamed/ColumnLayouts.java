// Stand-in for ColumnLayouts (outside code): a Compose library name as the UI code calls it; members generated from their callers, plain defaults.
package unnamed;

public final class ColumnLayouts {
    private ColumnLayouts() {
    }

    public static ColumnPolicy measurePolicy(Object p0, Object p1, Object p2, int p3) {
        standin.compose.Widgets.call("ColumnLayouts.measurePolicy", p0, p1, p2, p3);
        return standin.compose.Dflt.of(ColumnPolicy.class);
    }
}
