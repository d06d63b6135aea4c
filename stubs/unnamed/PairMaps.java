// Stand-in for the R8-merged static holder PairMaps of kotlin.collections map functions: hands on to MapsKt.
package unnamed;

import java.util.Map;

import kotlin.collections.MapsKt;

public final class PairMaps {
    private PairMaps() {
    }

    /** Iterable<Pair>.toMap(). */
    public static Map toMap(Iterable pairs) {
        return MapsKt.toMap(pairs);
    }
}
