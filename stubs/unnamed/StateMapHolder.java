// Stand-in for StateMapHolder (outside code): Compose's SaveableStateHolder implementation, rebuilt from the map of saved states per key.
package unnamed;

import java.util.LinkedHashMap;
import java.util.Map;

public final class StateMapHolder {
    public final Map savedStates;

    public StateMapHolder(Map savedStates) {
        this.savedStates = new LinkedHashMap(savedStates);
    }
}
