/*
 * Builds new insertion-ordered sets from existing sets and elements, reading the inputs without
 * changing them. Each helper sizes its LinkedHashSet through MapHelpers.capacityFor before
 * copying. linkedSetOfNonNull returns a shared empty set for no arguments and a singleton for
 * exactly one.
 */
package unnamed;

import java.util.Collection;
import java.util.LinkedHashSet;
import java.util.Set;

public abstract class SetOps extends CoroutineScope2 {
    public static LinkedHashSet plusElement(Set linkedSet, Object element) {
        linkedSet.getClass();
        // Room for one more than the input, since at most one new element is added.
        LinkedHashSet linkedHashSet = new LinkedHashSet(MapHelpers.capacityFor(linkedSet.size() + 1));
        linkedHashSet.addAll(linkedSet);
        linkedHashSet.add(element);
        return linkedHashSet;
    }

    /**
     * Keeps the input's iteration order and drops only the first element equal to obj.
     */
    public static LinkedHashSet minusElement(Set linkedSet, Object obj) {
        linkedSet.getClass();
        LinkedHashSet linkedHashSet = new LinkedHashSet(MapHelpers.capacityFor(linkedSet.size()));
        boolean removed = false;
        for (Object element : linkedSet) {
            boolean keep = true;
            // Only the first matching element is dropped
            if (!removed && Objects2.areEqual(element, obj)) {
                removed = true;
                keep = false;
            }
            if (keep) {
                linkedHashSet.add(element);
            }
        }
        return linkedHashSet;
    }

    public static Set linkedSetOf(Object... objArr) {
        // Duplicate arguments keep their first position, as with any LinkedHashSet.
        LinkedHashSet linkedHashSet = new LinkedHashSet(MapHelpers.capacityFor(objArr.length));
        for (Object obj : objArr) {
            linkedHashSet.add(obj);
        }
        return linkedHashSet;
    }

    /**
     * Arguments are added as given, nulls included.
     */
    public static Set linkedSetOfNonNull(Object... objArr) {
        int length = objArr.length;
        if (length != 0) {
            if (length != 1) {
                LinkedHashSet linkedHashSet = new LinkedHashSet(MapHelpers.capacityFor(objArr.length));
                for (Object obj : objArr) {
                    linkedHashSet.add(obj);
                }
                return linkedHashSet;
            }
            return singleton(objArr[0]);
        }
        return EmptySetValue.INSTANCE;
    }

    public static LinkedHashSet plusElements(Set linkedSet, Collection collection) {
        linkedSet.getClass();
        collection.getClass();
        Integer sizeHint = collection instanceof Collection ? Integer.valueOf(collection.size()) : null;
        // Size estimate is the set size plus the collection size; for example 3 and 4 give
        // capacity for 7.
        int iSize = sizeHint != null ? linkedSet.size() + sizeHint.intValue() : linkedSet.size() << 1;
        LinkedHashSet linkedHashSet = new LinkedHashSet(MapHelpers.capacityFor(iSize));
        linkedHashSet.addAll(linkedSet);
        // Elements already present keep their original position; only new ones are appended.
        CollectionHelpers.appendAll(linkedHashSet, collection);
        return linkedHashSet;
    }
}
