// Stand-in for the Compose runtime (outside code): MutableIntState under one of its renamed names.
package unnamed;

import standin.compose.Recomposer;

/** An int state: a write that changes the value schedules a recomposition. */
public class IntCell {
    private volatile int value;

    public IntCell(int value) {
        this.value = value;
    }

    public int getValue() {
        return value;
    }

    public void setValue(int value) {
        int old = this.value;
        this.value = value;
        if (old != value) {
            Recomposer.invalidate();
        }
    }

    public int getIntValue() {
        return value;
    }

    public void setIntValue(int value) {
        setValue(value);
    }
}
