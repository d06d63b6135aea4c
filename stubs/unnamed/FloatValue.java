// Stand-in for FloatValue (outside code): Compose's MutableFloatState as a plain holder.
package unnamed;

public class FloatValue {
    public float value;

    public FloatValue(float value) {
        this.value = value;
    }

    public float get() {
        return value;
    }

    public void set(float value) {
        this.value = value;
    }
}
