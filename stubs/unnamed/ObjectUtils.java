// Stand-in for the static holder ObjectUtils of kotlin's equality check (outside code): null-safe equals.
package unnamed;

import java.util.Objects;

public final class ObjectUtils {
    private ObjectUtils() {
    }

    public static boolean equal(Object a, Object b) {
        return Objects.equals(a, b);
    }
}
