// Stand-in for KeyedValue (outside code): a map entry with the key it is stored under.
package unnamed;

import java.util.Map;

public class KeyedValue {
    public Map.Entry entry;

    public Object key;
}
