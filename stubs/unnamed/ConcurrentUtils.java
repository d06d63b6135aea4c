// Stand-in for ConcurrentUtils (outside code): a library holder of the filter that picks items for a key.
package unnamed;

public class ConcurrentUtils {
    public ItemFilter filter;
}
