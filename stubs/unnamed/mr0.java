// Stand-in for the obfuscated holder mr0 of kotlin's empty map: hands on to kotlin.collections.MapsKt.
package unnamed;

import java.util.Map;

import kotlin.collections.MapsKt;

public final class mr0 {
    public static final Map f = MapsKt.emptyMap();

    private mr0() {
    }
}
