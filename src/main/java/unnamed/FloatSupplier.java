/*
 * Reads the holder's current value on every get, so the result follows later changes; a value that
 * is not a Number fails the cast.
 */
package unnamed;

public final class FloatSupplier implements FloatProvider {
    public final CodecHolder holder;

    public FloatSupplier(CodecHolder holder) {
        this.holder = holder;
    }

    @Override
    public final float get() {
        return ((Number) this.holder.value.current()).floatValue();
    }
}
