/*
 * Records a deferred task: execute takes argument 0 of args as a Function0 and appends it to
 * measureInput.actions, so tasks accumulate in call order and the other parameters are ignored.
 */
package unnamed;

import kotlin.jvm.functions.Function0;

public final class ApplyAction extends BufferOperation {
    public static final ApplyAction INSTANCE = new ApplyAction(0, 1, 1);

    @Override // unnamed.BufferOperation
    public final void execute(m51 args, MeasureBounds measureBounds, MeasureResult2 measureResult2, MeasureInput measureInput, MeasureConstraints measureConstraints) {
        Function0 task = (Function0) args.e(0);
        ((java.util.List) measureInput.actions).add(task);
    }

    public ApplyAction(int i, int i2, int i3) {
        super(i, i2, i3);
    }
}
