/*
 * Base for tags that hold one byte value, expose it as an int and render as text through a shared
 * renderer.
 */
package unnamed;

import java.io.Serializable;

public abstract class ByteTag implements HasValue, Serializable {
    public final byte value;

    public ByteTag(int value) {
        // Truncated to a byte, so 200 is stored and returned as -56.
        this.value = (byte) value;
    }

    @Override
    public final int getValue() {
        return this.value;
    }

    @Override
    public final String toString() {
        ReflectionHolder.factory.getClass();
        return LambdaRenderer.render(this);
    }
}
