package unnamed;

import java.util.AbstractList;
import java.util.List;

/**
 * A list whose size and removal are delegated to computeSize and elementAt. Subclasses supply
 * both.
 */
public abstract class AbstractItemList extends AbstractList implements List, CollectionMarker {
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
