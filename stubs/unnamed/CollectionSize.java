// Stand-in for Compose UI (outside code): CollectionInfo, the row and column counts of a list or grid (-1 for unknown).
package unnamed;

public final class CollectionSize {
    public final int rowCount;
    public final int columnCount;

    public CollectionSize(int rowCount, int columnCount) {
        this.rowCount = rowCount;
        this.columnCount = columnCount;
    }
}
