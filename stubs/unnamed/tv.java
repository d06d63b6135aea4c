// Stand-in for tv (outside code): a Compose library name as the UI code calls it; members generated from their callers, plain defaults.
package unnamed;

public interface tv {
    static MeasurePolicy c(Object p0, boolean p1) {
        return standin.compose.Dflt.of(MeasurePolicy.class);
    }
}
