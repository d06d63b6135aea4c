// Stand-in for RowLayout (outside code): a Compose library name as the UI code calls it; members generated from their callers, plain defaults.
package unnamed;

public final class RowLayout {
    private RowLayout() {
    }

    public static RowMeasurePolicy measurePolicy(Object p0, Object p1, Object p2, int p3) {
        standin.compose.Widgets.call("RowLayout.measurePolicy", p0, p1, p2, p3);
        return standin.compose.Dflt.of(RowMeasurePolicy.class);
    }
}
