// Stand-in for the R8-merged static holder xe0; the kotlinx member hands on to kotlinx.coroutines.DebugStringsKt.
package unnamed;

import kotlinx.coroutines.DebugStringsKt;

public final class xe0 {
    private xe0() {
    }

    public static String o(Object value) {
        return DebugStringsKt.getHexAddress(value);
    }
}
