// Stand-in for AxisPick (outside code): a Compose foundation choice of axis (1 the first packed float, 2 the second).
package unnamed;

public class AxisPick {
    public int axis;

    public AxisPick(int axis) {
        this.axis = axis;
    }
}
