// Stand-in for AliasMap (outside code): the Compose runtime's snapshot state map (mutableStateMapOf), here a plain ordered map.
package unnamed;

import java.util.LinkedHashMap;

public class AliasMap extends LinkedHashMap {
}
