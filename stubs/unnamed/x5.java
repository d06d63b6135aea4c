// Stand-in for the R8-merged static holder x5; the kotlin members throw as kotlin's error(), require() and
// Nothing-returning calls do.
package unnamed;

import kotlin.KotlinNothingValueException;

public final class x5 {
    private x5() {
    }

    public static IllegalStateException s(String message) {
        throw new IllegalStateException(message);
    }

    public static IllegalArgumentException m(String message) {
        throw new IllegalArgumentException(message);
    }

    public static KotlinNothingValueException e() {
        throw new KotlinNothingValueException();
    }
}
