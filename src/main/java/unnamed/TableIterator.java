/*
 * Iterator that captures a table, a column index, a transform and the table's modCount at
 * construction. Its remove always throws UnsupportedOperationException.
 */
package unnamed;

import java.util.Iterator;
import kotlin.jvm.internal.markers.KMappedMarker;

public final class TableIterator implements Iterator, KMappedMarker {
    public int index;
    public final Table table;
    public final int column;
    public final CoroutineScope2 transform;
    public final int expectedModCount;

    public TableIterator(Table table, int i, SourceInfo sourceInfo, CoroutineScope2 coroutineScope2) {
        this.table = table;
        this.column = i;
        this.transform = coroutineScope2;
        // Snapshot of the table's modCount, taken once when the iterator is built; a null table
        // throws here.
        this.expectedModCount = table.modCount;
    }

    // Always throws a NullPointerException.
    @Override
    public final boolean hasNext() {
        throw null;
    }

    // Always throws a NullPointerException.
    @Override
    public final Object next() {
        throw null;
    }

    @Override
    public final void remove() {
        throw new UnsupportedOperationException("Operation is not supported for read-only collection");
    }
}
