// Stand-in for kotlin (outside code): SetBuilder, the set of buildSet { }; backingMap holds the elements as keys, in insertion order.
package unnamed;

import java.util.AbstractSet;
import java.util.Iterator;
import java.util.LinkedHashMap;

public final class TabSet extends AbstractSet<Object> {
    public final LinkedHashMap<Object, Boolean> backingMap = new LinkedHashMap<>();
    /** Set once build() finished the set; it is read-only from then on. */
    public boolean finished;

    @Override
    public boolean add(Object element) {
        if (finished) {
            throw new UnsupportedOperationException();
        }
        return backingMap.put(element, Boolean.TRUE) == null;
    }

    @Override
    public boolean contains(Object o) {
        return backingMap.containsKey(o);
    }

    @Override
    public Iterator<Object> iterator() {
        return java.util.Collections.unmodifiableSet(backingMap.keySet()).iterator();
    }

    @Override
    public int size() {
        return backingMap.size();
    }
}
