// Stand-in for MeasureTarget (outside code): a Compose library name as the UI code calls it; members generated from their callers, plain defaults.
package unnamed;

public interface MeasureTarget {
    default Canvas2 measure(Object p0) {
        return standin.compose.Dflt.of(Canvas2.class);
    }
}
