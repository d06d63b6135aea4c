/*
 * Holds a hover flag that starts false, and a size state that is created on the first getSize
 * call.
 */
package unnamed;

public final class HoverSizeState implements ix4 {
    public final ti2 hoveredState = kd0.O(Boolean.FALSE);
    public kotlin.jvm.functions.Function0 initializer;
    public ti2 sizeState;

    public final long getSize() {
        ti2 stateRecord = this.sizeState;
        // On the first read, the initializer supplies the starting wh0 when it is present;
        // otherwise wh0.c is used. Clearing the initializer afterwards means later reads go
        // straight to sizeState.
        if (stateRecord == null) {
            kotlin.jvm.functions.Function0 initializer = this.initializer;
            stateRecord = kd0.O(initializer != null ? (wh0) initializer.invoke() : wh0.c);
            this.sizeState = stateRecord;
            this.initializer = null;
        }
        return ((wh0) stateRecord.getValue()).b;
    }

    public final boolean isHovered() {
        return ((Boolean) this.hoveredState.getValue()).booleanValue();
    }
}
