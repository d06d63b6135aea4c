// Stand-in for BatchWriter (outside code): Compose's LazyListScope under another renamed name; writeBatch is items(count, key, contentType, itemContent).
package unnamed;

public interface BatchWriter extends LazyListBuilder {
    default void writeBatch(int count, Object key, Object contentType, Object itemContent) {
        items(count, key, contentType, itemContent);
    }
}
