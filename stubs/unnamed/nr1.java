// Stand-in for Compose foundation (outside code): LazyListScope under its minified name; standin.compose.Lazy.ListScope is the runtime object.
package unnamed;

public interface nr1 {
    /** items(count, key, contentType, itemContent) */
    void b(int count, Object key, Object contentType, Object itemContent);
}
