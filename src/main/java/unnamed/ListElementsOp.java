/*
 * A buffer operation that copies a list from the buffer into the sink at consecutive positions,
 * starting at an integer base also read from the buffer.
 */
package unnamed;

import java.util.List;

public final class ListElementsOp extends BufferOperation {
    public static final ListElementsOp INSTANCE = new ListElementsOp(0, 2, 1);

    public ListElementsOp(int i, int i1, int i2) {
        super(i, i1, i2);
    }

    @Override
    public final void execute(MeasureScope buffer, OpSink writer, MeasureResult2 interpreter, MeasureInput reader, MeasureConstraints frame) {
        int iGet = ((IntHolder) buffer.get(0)).value;
        List list = (List) buffer.get(1);
        int size = list.size();
        for (int i = 0; i < size; i++) {
            Object obj = list.get(i);
            // Element i goes to base plus i; e.g. base 3 with a two-element list sets and reports
            // slots 3 and 4, and an empty list writes nothing.
            int i2 = iGet + i;
            writer.set(i2, obj);
            writer.changed(i2, obj);
        }
    }
}
