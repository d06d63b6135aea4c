/*
 * Layout operation that measures nothing: measure goes straight to result.layout(), and EMPTY is
 * one shared instance built with the arguments 0, 0 and 3.
 */
package unnamed;

public final class EmptyLayoutSpec extends BufferOperation {
    public static final EmptyLayoutSpec EMPTY = new EmptyLayoutSpec(0, 0, 3);

    @Override
    public final void measure(MeasureScope scope, MeasureNodes nodes, MeasureResult2 result, MeasureInput input, MeasureConstraints constraints) {
        result.layout();
    }

    public EmptyLayoutSpec(int first, int second, int third) {
        super(first, second, third);
    }
}
