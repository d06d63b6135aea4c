// Stand-in for EmptyMaps (outside code): Kotlin's shared empty read-only map (kotlin.collections.EmptyMap) under the names the UI code reads.
package unnamed;

import java.util.Map;

public final class EmptyMaps {
    private EmptyMaps() {
    }

    public static final Map EMPTY = kotlin.collections.MapsKt.emptyMap();

    public static final Map EMPTY_MAP = EMPTY;
}
