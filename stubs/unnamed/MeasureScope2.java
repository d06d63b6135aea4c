// Stand-in for MeasureScope2 (outside code): a Compose library name as the UI code calls it; members generated from their callers, plain defaults.
package unnamed;

public interface MeasureScope2 {
    MeasureScope2 Ltr = standin.compose.Dflt.of(MeasureScope2.class);

    Object Rtl = null;

    default int ordinal() {
        return (int) 0;
    }
}
