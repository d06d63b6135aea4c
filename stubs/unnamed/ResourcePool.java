// Stand-in for ResourcePool (outside code): the Compose lazy layout's pinned-items list, the items pinned right now.
package unnamed;

import java.util.ArrayList;
import java.util.List;

public class ResourcePool {
    public final List slots = new ArrayList();
}
