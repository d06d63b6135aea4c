// Stand-in for the persistent-collections TrieIterator that Compose runtime carries (outside code): walks the leaf elements of a persistent vector's trie.
package unnamed;

import java.util.NoSuchElementException;

/**
 * The trie has 32 slots per node; height counts its levels, 1 when root holds the elements
 * itself. Position i sits at slot (i >> 5 * level) & 31 on each level down to the leaf.
 */
public final class TrieIterator extends IndexedListIterator {
    private final Object[] root;
    private final int height;

    public TrieIterator(Object[] root, int index, int size, int height) {
        super(index, size);
        this.root = root;
        this.height = height;
    }

    private Object elementAt(int position) {
        Object[] node = root;
        for (int level = height - 1; level > 0; level--) {
            node = (Object[]) node[(position >> (5 * level)) & 31];
        }
        return node[position & 31];
    }

    @Override
    public Object next() {
        if (!hasNext()) {
            throw new NoSuchElementException();
        }
        return elementAt(index++);
    }

    @Override
    public Object previous() {
        if (!hasPrevious()) {
            throw new NoSuchElementException();
        }
        return elementAt(--index);
    }
}
