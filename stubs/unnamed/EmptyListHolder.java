// Stand-in for kotlin (outside code): EmptyList, the shared empty read-only list.
package unnamed;

import java.util.Collections;
import java.util.List;

public final class EmptyListHolder {
    private EmptyListHolder() {
    }

    public static final List<Object> instance = Collections.emptyList();
}
