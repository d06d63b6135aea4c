// Stand-in for SelectionColorsLocal (outside code): a Compose library name as the UI code calls it; members generated from their callers, plain defaults.
package unnamed;

public final class SelectionColorsLocal {
    private SelectionColorsLocal() {
    }

    public static unnamed.hn0 key = standin.compose.Locals.SELECTION_COLORS;
}
