// Stand-in for k32 (outside code): a Compose library name as the UI code calls it; members generated from their callers, plain defaults.
package unnamed;

public interface k32 {
    default MeasuredBlock e(Object p0) {
        return standin.compose.Dflt.of(MeasuredBlock.class);
    }
}
