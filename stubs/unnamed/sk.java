// Stand-in for sk (outside code): a Compose library name as the UI code calls it; members generated from their callers, plain defaults.
package unnamed;

public interface sk {
    // Compose Arrangement.Horizontal: the spacing between children, and placing them along a row.
    float getBaseline();

    void placeHorizontal(oh0 density, int totalSize, int[] sizes, xo1 layoutDirection, int[] outPositions);
}
