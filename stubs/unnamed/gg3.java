// Stand-in for the obfuscated static holder gg3 of kotlin.collections set calls: each member hands on to
// kotlin.collections.SetsKt.
package unnamed;

import java.util.Set;

import kotlin.collections.SetsKt;

public final class gg3 {
    private gg3() {
    }

    public static <T> Set<T> Q(Set<? extends T> set, T element) {
        return SetsKt.minus(set, element);
    }

    public static <T> Set<T> S(Set<? extends T> set, T element) {
        return SetsKt.plus(set, element);
    }
}
