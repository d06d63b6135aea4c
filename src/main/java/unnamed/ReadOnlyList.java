/*
 * Read-only List base built on ReadOnlyCollection. Iteration, searching, sublists, equality and
 * hashing are derived from its iterators and size. The index-based add, addAll, remove and set all
 * throw UnsupportedOperationException.
 */
package unnamed;

import java.util.Collection;
import java.util.Iterator;
import java.util.List;
import java.util.ListIterator;

public abstract class ReadOnlyList extends ReadOnlyCollection implements List {
    public ReadOnlyList() {
    }

    /**
     * The int argument is ignored; this builds the same base as the no-argument constructor.
     */
    public ReadOnlyList(int i) {
    }

    public Iterator iterator() {
        return new ReadOnlyIterator(this, (byte) 0);
    }

    public ListIterator listIterator() {
        return new ReadOnlyListIterator(this, 0);
    }

    public ListIterator listIterator(int index) {
        return new ReadOnlyListIterator(this, index);
    }

    /**
     * Linear scan from the front using Objects2.equal; returns the first matching index, or -1.
     */
    public int indexOf(Object element) {
        Iterator iter = this.iterator();

        for (int index = 0; iter.hasNext(); ++index) {
            if (Objects2.equal(iter.next(), element)) {
                return index;
            }
        }

        return -1;
    }

    /**
     * Walks backward from the end. Once previous() returns a match, nextIndex() is that element's
     * index; for example, searching for a in [a, b, a] stops at index 2.
     */
    public int lastIndexOf(Object element) {
        ListIterator iter = this.listIterator(this.size());

        while (iter.hasPrevious()) {
            if (Objects2.equal(iter.previous(), element)) {
                return iter.nextIndex();
            }
        }

        return -1;
    }

    public List subList(int fromIndex, int toIndex) {
        return new ReadOnlySubList(this, fromIndex, toIndex);
    }


    /**
     * Equal to any List of the same size whose elements match pairwise in order; the size check
     * keeps otherIterator from running out first.
     */
    public boolean equals(Object other) {
        if (other == this) {
            return true;
        }
        if (!(other instanceof List)) {
            return false;
        }
        Collection elements = (Collection) other;
        if (this.size() == elements.size()) {
            Iterator otherIterator = elements.iterator();
            Iterator iter = this.iterator();
            do {
                if (!iter.hasNext()) {
                    return true;
                }
            } while (Objects2.equal(iter.next(), otherIterator.next()));
        }
        return false;
    }

    /**
     * Same formula as List.hashCode: start at 1 and fold in each element as result * 31 + hash,
     * with null counting as 0; an empty list gives 1 and [null] gives 31.
     */
    public final int hashCode() {
        int result = 1;

        Object o;
        for (Iterator iter = this.iterator(); iter.hasNext(); result = result * 31 + (o != null ? o.hashCode() : 0)) {
            o = iter.next();
        }

        return result;
    }

    public final void add(int index, Object element) {
        throw new UnsupportedOperationException("Operation is not supported for read-only collection");
    }

    public final boolean addAll(int atIndex, Collection elements) {
        throw new UnsupportedOperationException("Operation is not supported for read-only collection");
    }


    public final Object remove(int index) {
        throw new UnsupportedOperationException("Operation is not supported for read-only collection");
    }

    public final Object set(int index, Object element) {
        throw new UnsupportedOperationException("Operation is not supported for read-only collection");
    }

}
