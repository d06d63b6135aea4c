// Stand-in for SelectionColors (outside code): Compose's TextSelectionColors as the UI code reads it.
package unnamed;

public final class SelectionColors {
    public final long selectionHandleColor;
    public final long backgroundColor;

    public SelectionColors(long selectionHandleColor, long backgroundColor) {
        this.selectionHandleColor = selectionHandleColor;
        this.backgroundColor = backgroundColor;
    }
}
