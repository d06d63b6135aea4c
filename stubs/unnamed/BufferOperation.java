// Stand-in for Compose runtime's change-list Operation (outside code): how many int and object arguments an op takes; each renamed op overrides the one execute form it uses; the base forms do nothing.
package unnamed;

public abstract class BufferOperation {
    public final int ints;
    public final int objects;

    /** The third argument is Kotlin's default-argument mask; the counts come first. */
    public BufferOperation(int ints, int objects, int defaultMask) {
        this.ints = ints;
        this.objects = objects;
    }

    public void measure(MeasureScope args, MeasureNodes applier, MeasureResult2 writer, MeasureInput rememberManager, MeasureConstraints constraints) {
    }

    public void execute(m51 args, MeasureBounds applier, MeasureResult2 writer, MeasureInput rememberManager, MeasureConstraints constraints) {
    }

    public void moveGroup(MeasureScope args, MeasureBounds applier, MeasureResult2 writer, MeasureInput rememberManager, MeasureConstraints constraints) {
    }

    public void execute(MeasureScope args, OpSink applier, MeasureResult2 writer, MeasureInput rememberManager, MeasureConstraints constraints) {
    }
}
