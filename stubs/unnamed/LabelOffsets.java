// Stand-in for LabelOffsets (outside code): a Compose library name as the UI code calls it; members generated from their callers, plain defaults.
package unnamed;

public final class LabelOffsets {
    private LabelOffsets() {
    }

    public static Object topPadding(Object p0) {
        return standin.compose.Widgets.call("LabelOffsets.topPadding", p0);
    }
}
