/*
 * List iterator over a persistent vector stored as a trie of 32-element leaves plus a tail array.
 * Moving forward it uses the trie iterator first and then indexes into the tail; moving backward
 * it does the reverse.
 */
package unnamed;

public final class VectorIterator extends IndexedListIterator {
  public final TrieIterator trieIterator;
  public final Object[] tail;

  public VectorIterator(Object[] root, Object[] tail, int index, int size, int treeHeight) {
    super(index, size);
    this.tail = tail;
    // Number of elements held in the trie: the size rounded down to a multiple of 32, excluding the tail.
    int rootSize = size - 1 & -32;
    // A start index inside the tail puts the trie iterator at its end, so next continues into the
    // tail.
    index = index > rootSize ? rootSize : index;
    this.trieIterator = new TrieIterator(root, index, rootSize, treeHeight);
  }

  @Override
  public final Object next() {
    Object result;
    if (hasNext()) {
      TrieIterator trieIter = this.trieIterator;
      if (trieIter.hasNext()) {
        index++;
        result = trieIter.next();
      } else {
        Object[] obj = this.tail;
        int idx = index++;
        // The tail index is the overall index minus the trie size: index 66 with 64 in the trie
        // reads tail[2].
        result = obj[idx - trieIter.size];
      }
    } else {
      FailureReporter.noSuchElement();
      result = null;
    }

    return result;
  }

  @Override
  public final Object previous() {
    Object result;
    if (hasPrevious()) {
      int current = this.index;
      TrieIterator it = this.trieIterator;
      int trieSize = it.size;
      // Strictly greater: at index 64 the previous element is the trie's last one, so the trie
      // iterator must step back.
      if (current > trieSize) {
        current = --this.index;
        result = this.tail[current - trieSize];
      } else {
        --this.index;
        result = it.previous();
      }
    } else {
      FailureReporter.noSuchElement();
      result = null;
    }

    return result;
  }
}
