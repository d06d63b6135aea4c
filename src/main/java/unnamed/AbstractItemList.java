/*
 * An abstract list whose final size() and remove(int) delegate to computeSize() and
 * elementAt(int), so subclasses implement those two plus get; KMappedMarker marks it as a
 * Kotlin-mapped collection.
 */
package unnamed;

import java.util.AbstractList;
import java.util.List;
import kotlin.jvm.internal.markers.KMappedMarker;

public abstract class AbstractItemList extends AbstractList implements List, KMappedMarker {
    public AbstractItemList() {}

    @Override
    public final Object remove(int index) {
        return elementAt(index);
    }

    // Removes and returns the element at the given index.
    public abstract Object elementAt(int index);

    @Override
    public final int size() {
        return computeSize();
    }

    public abstract int computeSize();

    public AbstractItemList(int i) {}
}
