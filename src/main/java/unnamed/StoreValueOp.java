/*
 * A buffer operation that hands the buffer's first slot as the value and its second slot as a
 * Function2 to the sink's update call.
 */
package unnamed;

import kotlin.jvm.functions.Function2;

public final class StoreValueOp extends BufferOperation {
    public static final StoreValueOp INSTANCE = new StoreValueOp(0, 2, 1);

    public StoreValueOp(int i, int i1, int i2) {
        super(i, i1, i2);
    }

    @Override
    public final void execute(MeasureScope buffer, OpSink writer, MeasureResult2 interpreter, MeasureInput reader, MeasureConstraints frame) {
        Object obj = buffer.get(0);
        writer.update((Function2) buffer.get(1), obj);
    }
}
