// Stand-in for ItemSource (outside code): a library source of the current items.
package unnamed;

import java.util.List;

public interface ItemSource {
    List items();
}
