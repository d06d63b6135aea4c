/*
 * Iterator over the keys (kind 0) or values (kind 1) of an EntryMap, or the elements of an
 * ElementArray (kind 2). It reads by index and removes through the container's removeAt.
 */
package unnamed;

import java.util.Iterator;
import kotlin.jvm.internal.markers.KMappedMarker;

public final class ContainerIterator implements Iterator, KMappedMarker {
  public byte kind;
  public Object container;
  public int size;
  public int index;
  public boolean canRemove;

  public ContainerIterator(EntryMap map, byte kind) {
    // size is copied once; hasNext stops at this copy, and only remove() keeps it in step with the
    // container.
    this(map.size);
    this.kind = kind;
    container = map;
  }

  public ContainerIterator(ElementArray array) {
    this(array.size);
    this.kind = 2;
    this.container = array;
  }

  public ContainerIterator(int size) {
    this.size = size;
  }

  @Override
  public final boolean hasNext() {
    return this.index < this.size;
  }

  @Override
  public final Object next() {
    // When no element is left, noSuchElement reports the failure; null is returned only if that
    // call itself returns.
    if (hasNext()) {
      Object result;
      switch (kind) {
        case 0:
          result = ((EntryMap) container).keyAt(index);
          break;

        case 1:
          result = ((EntryMap) container).valueAt(index);
          break;

        default:
          result = ((ElementArray) container).elements[index];
      }

      index++;
      canRemove = true;
      return result;
    } else {
      FailureReporter.noSuchElement();
      return null;
    }
  }

  @Override
  public final void remove() {
    // canRemove allows one remove per next(), and remove clears it.
    if (canRemove) {
      // Steps back to the element last returned: after next() returned index 2, index is 3; remove
      // deletes at 2 and leaves index at 2 with size one less.
      --index;
      switch (kind) {
        // In both key and value modes, removeAt is given the same index on the map.
        case 0:
          ((EntryMap) container).removeAt(index);
          break;

        case 1:
          ((EntryMap) container).removeAt(index);
          break;

        default:
          ((ElementArray) container).removeAt(index);
      }
      --size;
      canRemove = false;
    } else {
      Preconditions2.illegalState("Call next() before removing an element.");
    }
  }
}
