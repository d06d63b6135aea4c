// Stand-in for HashCache (outside code): Compose's MutableScatterMap, here a plain hash map.
package unnamed;

import java.util.HashMap;

public class HashCache extends HashMap<Object, Object> {
}
