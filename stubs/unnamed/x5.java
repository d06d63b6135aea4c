// Stand-in for the R8-merged static holder x5; the kotlin members throw as kotlin's error(), require() and
// Nothing-returning calls do.
package unnamed;

import kotlin.KotlinNothingValueException;

public final class x5 {
    private x5() {
        kind = 0;
    }

    /** R8 merged a Compose lambda class in here: kind 1 is the alignment Arrangement.spacedBy(space, alignment) keeps; the stand-in lays nothing out, so it is only kept. */
    public final byte kind;

    public x5(byte kind) {
        this.kind = kind;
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
