// Stand-in for kotlinx.collections.immutable's trie node (outside code): only its shared empty node, whose entries array is empty.
package unnamed;

public final class ArrayNode {
    public static final ArrayNode EMPTY = new ArrayNode(new Object[0]);

    public final Object[] entries;

    public ArrayNode(Object[] entries) {
        this.entries = entries;
    }
}
