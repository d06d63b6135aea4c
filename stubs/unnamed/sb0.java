// Stand-in for the R8-merged static holder sb0; the kotlinx member hands on to kotlinx.coroutines.internal.SystemPropsKt.
package unnamed;

import kotlinx.coroutines.internal.SystemPropsKt;

public final class sb0 {
    private sb0() {
    }

    public static long F(String propertyName, long defaultValue, long minValue, long maxValue) {
        return SystemPropsKt.systemProp(propertyName, defaultValue, minValue, maxValue);
    }
}
