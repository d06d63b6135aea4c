// Stand-in for vk (outside code): a Compose library name as the UI code calls it; members generated from their callers, plain defaults.
package unnamed;

public interface vk {
    // Compose Arrangement.Vertical: placing children along a column.
    void placeVerticalNoDirection(oh0 density, int totalSize, int[] sizes, int[] outPositions);
}
