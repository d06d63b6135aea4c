// Stand-in for Compose foundation (outside code): LazyListScope under a renamed name; standin.compose.Lazy.ListScope is the runtime object.
package unnamed;

public interface LazyListBuilder {
    void items(int count, Object key, Object contentType, Object itemContent);

    /** item$default(scope, key, content, mask) */
    static void item(Object scope, Object key, Object content, int mask) {
        ((standin.compose.Lazy.ListScope) scope).item(key, null, content);
    }
}
