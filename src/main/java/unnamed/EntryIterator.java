/*
 * Iterator over an EntryMap that also acts as the Map.Entry it returns. next advances index and
 * returns this same object, so an entry is only meaningful until the next call. The entry methods
 * read the slot at the current index and call Preconditions2.throwUnsupported before the first
 * next or after a remove. lastIndex is fixed at size minus one when the iterator is created, and
 * remove steps both index and lastIndex back by one.
 */
package unnamed;

import java.util.Iterator;
import java.util.Map;

public final class EntryIterator implements Iterator, Map.Entry {
  public final EntryMap container;
  /**
   * True from a next until the following remove.
   */
  public boolean entryValid;
  public int index;
  public int lastIndex;

  public EntryIterator(final EntryMap container) {
    this.container = container;
    this.lastIndex = container.size - 1;
    // Starting at -1 makes the first next land on slot 0. For size 3, lastIndex is 2, and hasNext
    // holds for index -1, 0 and 1.
    this.index = -1;
  }

  @Override
  public boolean equals(Object o) {
    if (this.entryValid) {
      if (o instanceof Map.Entry) {
        Map.Entry entry = (Map.Entry)o;
        Object key = entry.getKey();
        if (Objects2.areEqual(key, this.container.keyAt(this.index)) && Objects2.areEqual(entry.getValue(), this.container.valueAt(this.index))) {
          return true;
        }
      }

      return false;
    } else {
      Preconditions2.throwUnsupported("This container does not support retaining Map.Entry objects");
      return false;
    }
  }

  @Override
  public Object getKey() {
    if (this.entryValid) {
      return this.container.keyAt(this.index);
    } else {
      Preconditions2.throwUnsupported("This container does not support retaining Map.Entry objects");
      return null;
    }
  }

  @Override
  public Object getValue() {
    if (this.entryValid) {
      return this.container.valueAt(this.index);
    } else {
      Preconditions2.throwUnsupported("This container does not support retaining Map.Entry objects");
      return null;
    }
  }

  @Override
  public boolean hasNext() {
    boolean result;
    if (this.index < this.lastIndex) {
      result = true;
    } else {
      result = false;
    }

    return result;
  }

  @Override
  public int hashCode() {
    int result;
    if (this.entryValid) {
      // The hash is the key's hash XOR the value's hash, with null counting as 0, as Map.Entry
      // requires.
      int valueHash = 0;
      Object item = this.container.keyAt(this.index);
      if (item != null) {
        result = item.hashCode();
      } else {
        result = 0;
      }

      item = this.container.valueAt(this.index);
      if (item != null) {
        valueHash = item.hashCode();
      }

      result ^= valueHash;
    } else {
      Preconditions2.throwUnsupported("This container does not support retaining Map.Entry objects");
      result = 0;
    }

    return result;
  }

  @Override
  public Object next() {
    if (this.hasNext()) {
      ++this.index;
      this.entryValid = true;
      return this;
    } else {
      // Past the end, reportNoSuchElement is called; null is returned only if that call returns.
      FailureReporter.reportNoSuchElement();
      return null;
    }
  }

  @Override
  public void remove() {
    if (this.entryValid) {
      this.container.removeAt(this.index);
      --this.index;
      --this.lastIndex;
      this.entryValid = false;
    } else {
      // A second remove without an intervening next throws IllegalStateException.
      throw new IllegalStateException();
    }
  }

  @Override
  public Object setValue(Object value) {
    if (this.entryValid) {
      return this.container.setValueAt(this.index, value);
    } else {
      Preconditions2.throwUnsupported("This container does not support retaining Map.Entry objects");
      return null;
    }
  }

  @Override
  public String toString() {
    // Goes through getKey and getValue, so with no current entry it also calls throwUnsupported.
    return this.getKey() + "=" + this.getValue();
  }
}
