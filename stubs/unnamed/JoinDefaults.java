// Helper for the stand-in holders: applies the default arguments of kotlin's joinToString that an R8 outline
// passes as a bit mask (bit 0 separator, 1 prefix, 2 postfix, 5 transform).
package unnamed;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function1;

final class JoinDefaults {
    private JoinDefaults() {
    }

    static String joinToString(Iterable<?> items, CharSequence separator, CharSequence prefix, CharSequence postfix,
            Function1 transform, int defaults) {
        return CollectionsKt.joinToString(items, (defaults & 1) != 0 ? ", " : separator,
                (defaults & 2) != 0 ? "" : prefix, (defaults & 4) != 0 ? "" : postfix, -1, "...",
                (defaults & 32) != 0 ? null : transform);
    }
}
