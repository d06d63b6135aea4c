// Stand-in for AliasMap (outside code): the Compose runtime's snapshot state map (mutableStateMapOf), here an ordered
// map whose changing writes schedule a recomposition, as a state's do.
package unnamed;

import java.util.LinkedHashMap;
import java.util.Objects;

public class AliasMap extends LinkedHashMap {
    @Override
    public Object put(Object key, Object value) {
        boolean changed = !containsKey(key) || !Objects.equals(get(key), value);
        Object old = super.put(key, value);
        if (changed) {
            standin.compose.Recomposer.invalidate();
        }
        return old;
    }
}
