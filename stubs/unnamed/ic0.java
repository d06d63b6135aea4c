// Stand-in for the obfuscated static holder ic0 of kotlin.LazyKt.
package unnamed;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;
import kotlin.jvm.functions.Function0;

public final class ic0 {
    private ic0() {
    }

    public static Lazy J(LazyThreadSafetyMode mode, Function0 initializer) {
        return LazyKt.lazy(mode, initializer);
    }
}
