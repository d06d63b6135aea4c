/*
 * Shared base for immutable list types whose changing operations return a new list of the same
 * kind instead of altering this one. Membership checks are built on indexOf, iteration on
 * listIterator, and sub-lists are views over this list; appending a collection goes through a
 * builder started from this list.
 */
package unnamed;

import java.util.Collection;
import java.util.Iterator;
import java.util.List;
import java.util.ListIterator;

public abstract class ShortcutSummary extends ReadOnlyList {
    @Override
    public final boolean contains(Object element) {
        return this.indexOf(element) != -1;
    }

    @Override
    public final boolean containsAll(Collection elements) {
        Iterable collection = (Iterable) elements;
        // An empty collection is always contained, and no iteration happens for it.
        if (collection instanceof Collection && ((Collection) collection).isEmpty()) {
            return true;
        }
        Iterator it = collection.iterator();
        while (it.hasNext()) {
            Object element = it.next();
            // Stops at the first missing element, so the cost depends on how early a mismatch
            // shows up.
            if (!this.contains(element)) {
                return false;
            }
        }
        return true;
    }

    public abstract ShortcutBuilder builder();

    public abstract ShortcutSummary filterBy(ElementFilter filter);

    public abstract ShortcutSummary insertAt(int i, Object element);

    public ShortcutSummary appendAll(Collection collection) {
        // The builder is started from this list, and the result holds these elements followed by
        // the collection's, while this list stays as it was.
        ShortcutBuilder builder = this.builder();
        builder.addAll(collection);
        return builder.build();
    }

    public abstract ShortcutSummary appendElement(Object element);

    public abstract ShortcutSummary removeAt(int index);

    public abstract ShortcutSummary replaceAt(int index, Object element);

    @Override
    public final Iterator iterator() {
        return this.listIterator(0);
    }

    @Override
    public final ListIterator listIterator() {
        return this.listIterator(0);
    }

    @Override
    public final List subList(int fromIndex, int toIndex) {
        // Returns a view over this list between the given indexes, not a copy.
        return new SubListView(this, fromIndex, toIndex);
    }

    public ShortcutSummary() {
        super(0);
    }
}
