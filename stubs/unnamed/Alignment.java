// Stand-in for Alignment (outside code): a Compose library name as the UI code calls it; members generated from their callers, plain defaults.
package unnamed;

public interface Alignment {
    static MeasurePolicy boxPolicy(Object p0, boolean p1) {
        return standin.compose.Dflt.of(MeasurePolicy.class);
    }

    static MeasurePolicy c(Object p0, boolean p1) {
        return standin.compose.Dflt.of(MeasurePolicy.class);
    }

    static Object render(Object p0, Object p1, int p2) {
        return standin.compose.Widgets.call("Alignment.render", p0, p1, p2);
    }
}
