// Stand-in for ItemFilter (outside code): picks the items that belong to a key.
package unnamed;

import java.util.List;

public interface ItemFilter {
    Object select(Object key, List items);
}
