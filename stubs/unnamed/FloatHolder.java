// Stand-in for the Compose runtime (outside code): MutableFloatState under one of its renamed names; the float is its State value.
package unnamed;

public interface FloatHolder extends q92 {
    default float get() {
        return ((Number) getValue()).floatValue();
    }

    default void set(float value) {
        setValue(value);
    }
}
