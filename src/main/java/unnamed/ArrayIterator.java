/*
 * Abstract read-only iterator over a slice of an object array; subclasses must supply next. reset
 * points it at an array and two bounds, hasNext reports whether cursor is still below index, and
 * remove always throws.
 */
package unnamed;

import java.util.Iterator;
import kotlin.jvm.internal.markers.KMappedMarker;

public abstract class ArrayIterator implements Iterator, KMappedMarker {
    public int index;
    public int cursor;
    /**
     * Starts on ArrayNode.EMPTY's entries array until reset supplies another.
     */
    public Object[] items = ArrayNode.EMPTY.entries;

    public final void reset(Object[] objArr, int i, int i2) {
        this.items = objArr;
        this.index = i;
        this.cursor = i2;
    }

    @Override
    public final boolean hasNext() {
        if (this.cursor < this.index) {
            return true;
        }
        return false;
    }

    @Override
    public final void remove() {
        throw new UnsupportedOperationException("Operation is not supported for read-only collection");
    }
}
