/*
 * Singleton operation that drops the last amount entries from the current group of measureResult.
 * It first releases each BufferHandle, or closes each ClosableEntry, in that tail range. It then
 * checks that amount is positive and that the group length stays non-negative, and shifts the
 * entries. The size is lowered by amount only when it is at or past the group start.
 */
package unnamed;

public final class ShrinkBufferOperation extends BufferOperation {

    public static final ShrinkBufferOperation INSTANCE = new ShrinkBufferOperation(1, 0, 2);

    @Override
    public final void apply(MeasureScope measurePolicy, ShrinkState shrinkState, MeasureResult2 measureResult, MeasureInput measureInput, MeasureConstraints measureConstraints) {
        int amount = measurePolicy.getAmount(0);
        int start = measureResult.start;
        int lookupStart = measureResult.lookupStart(measureResult.table, measureResult.offset(start));
        int end = measureResult.lookupEnd(measureResult.table, measureResult.offset(start + 1));
        // The start is clamped to the group start, so an oversized amount visits only existing
        // entries; for example, group 10..15 with amount 3 visits 12, 13 and 14.
        for (int shiftPoint = Math.max(lookupStart, end - amount); shiftPoint < end; shiftPoint++) {
            Object obj = measureResult.entries[measureResult.slot(shiftPoint)];
            if (obj instanceof BufferHandle) {
                measureInput.release((BufferHandle)obj);
            } else if (obj instanceof ClosableEntry) {
                ((ClosableEntry)obj).close();
            }
        }
        if (amount <= 0) {
            RuntimeChecks.check("Check failed");
        }
        int group = measureResult.start;
        int groupStart = measureResult.lookupStart(measureResult.table, measureResult.offset(group));
        int newEnd = measureResult.lookupEnd(measureResult.table, measureResult.offset(group + 1)) - amount;
        if (newEnd < groupStart) {
            RuntimeChecks.check("Check failed");
        }
        measureResult.shiftEntries(newEnd, amount, group);
        int currentSize = measureResult.size;
        if (currentSize >= groupStart) {
            measureResult.size = currentSize - amount;
        }
    }

    public ShrinkBufferOperation(
        int a,
        int b,
        int c
    ) {
        super(a, b, c);
    }
}
