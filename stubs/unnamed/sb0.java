// Stand-in for the R8-merged static holder sb0; the kotlinx member hands on to kotlinx.coroutines.internal.SystemPropsKt.
package unnamed;

import kotlinx.coroutines.internal.SystemPropsKt;

public final class sb0 {
    private sb0() {
    }

    public static long F(String propertyName, long defaultValue, long minValue, long maxValue) {
        return SystemPropsKt.systemProp(propertyName, defaultValue, minValue, maxValue);
    }

    // compose stand-in: begin
    public static void b(int p0, int p1, Object p2, Object p3, Object p4, Object p5, Object p6, Object p7, Object p8, Object p9, Object p10, boolean p11) {
        standin.compose.Lazy.list("LazyColumn", p7, p9, p6);
    }
    // compose stand-in: end
}
