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

    /** getFloatValue under its renamed name h. */
    public float h() {
        return value;
    }

    /** setFloatValue under its renamed name i. */
    public void i(float value) {
        this.value = value;
    }

    /** getIntValue boxed, where the UI code holds an int state (the permission dialog's special bits) here. */
    public Integer intValueOrNull() {
        return Integer.valueOf((int) value);
    }
}
