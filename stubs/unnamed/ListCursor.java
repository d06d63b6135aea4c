// Stand-in for kotlin (outside code): merged iterators; kind 0 walks a list from its start.
package unnamed;

import java.util.Iterator;
import java.util.List;
import java.util.NoSuchElementException;

public final class ListCursor implements Iterator<Object> {
    public final List<?> list;
    public final byte kind;
    private int index;

    public ListCursor(List<?> list, byte kind) {
        // Only kind 0 exists here, and any other kind throws when constructed instead of giving an
        // iterator.
        if (kind != 0) {
            throw new IllegalStateException("no iterator " + kind);
        }
        this.list = list;
        this.kind = kind;
    }

    @Override
    public boolean hasNext() {
        return index < list.size();
    }

    @Override
    public Object next() {
        if (!hasNext()) {
            throw new NoSuchElementException();
        }
        return list.get(index++);
    }
}
