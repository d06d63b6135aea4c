/*
 * A draw callback that paints up to five ranges on a CanvasScope from the progress values of four
 * RangeAnimations. It reads the scope's packed size, derives an offset fraction called
 * relativeTimeMs from base, and then draws each range only while its progress bounds leave a
 * positive span. Wrapping ranges are drawn with firstDuration, and the ranges between two
 * consecutive animations use secondDuration.
 */
package unnamed;

import kotlin.jvm.functions.Function1;
import kotlin.Unit;

public final class TimedRangeBrush implements Function1 {
    public final float base;
    public final boolean reverse;
    public final RangeAnimation first;
    public final long firstDuration;
    public final RangeAnimation second;
    public final long secondDuration;
    public final RangeAnimation third;
    public final RangeAnimation fourth;

    public TimedRangeBrush(int reverse, float base, RangeAnimation first,
                    long firstDuration, RangeAnimation second, long secondDuration,
                    RangeAnimation third, RangeAnimation fourth) {
        // Any non-zero int turns reverse on.
        this.reverse = reverse != 0;
        this.base = base;
        this.first = first;
        this.firstDuration = firstDuration;
        this.second = second;
        this.secondDuration = secondDuration;
        this.third = third;
        this.fourth = fourth;
    }

    @Override
    public final Object invoke(Object obj) {
        CanvasScope drawScope = (CanvasScope) obj;

        // The low 32 bits of the packed size are read back as a float with intBitsToFloat; the
        // high 32 bits, read the same way, become the divisor below.
        float leftGap = Float.intBitsToFloat((int) (drawScope.getSize() & 4294967295L));
        int reverseFlag = reverse ? 1 : 0;
        // base is shifted by toPx(leftGap) only when reverse is set and the low float is not
        // greater than the high one; otherwise base is used as is.
        float baseMs = reverseFlag != 0 && !(Float.intBitsToFloat((int) (drawScope.getSize() & 4294967295L)) > Float.intBitsToFloat((int) (drawScope.getSize() >> 32)))
                ? base + drawScope.toPx(leftGap) : base;
        // For example, base 4 with toPx of the high float equal to 100 gives 0.04.
        float relativeTimeMs = baseMs / drawScope.toPx(Float.intBitsToFloat((int) (drawScope.getSize() >> 32)));
        TimedRange timedRange0 = first.progress;
        TimedRange timedRange0Backup = first.progress;
        // The first range runs from the first progress plus the offset up to 1. A first progress
        // of 0 starts it at 0, and it is skipped once progress reaches 1 minus the offset. For
        // example, progress 0.5 with offset 0.04 draws from 0.54 to 1.
        if (((Number) timedRange0.getValue()).floatValue() < 1 - relativeTimeMs) {
            RangeDrawing.drawRange(
                    drawScope,
                    ((Number) timedRange0Backup.getValue()).floatValue() > 0f ? ((Number) timedRange0Backup.getValue()).floatValue() + relativeTimeMs : 0f,
                    1f,
                    firstDuration,
                    leftGap,
                    reverseFlag);
        }
        // The first and second progress values bound a range drawn with secondDuration only when
        // first is strictly ahead of second.
        boolean isFinalRange = ((Number) timedRange0Backup.getValue()).floatValue() - ((Number) second.progress.getValue()).floatValue() > 0f;
        if (isFinalRange) {
            RangeDrawing.drawRange(
                    drawScope,
                    ((Number) timedRange0Backup.getValue()).floatValue(),
                    ((Number) second.progress.getValue()).floatValue(),
                    secondDuration,
                    leftGap,
                    reverseFlag);
        }
        // The middle range ends at the second progress minus the offset, or at 1 once second
        // reaches 1, and it is drawn only while second exceeds the offset.
        if (((Number) second.progress.getValue()).floatValue() > relativeTimeMs) {
            RangeDrawing.drawRange(
                    drawScope,
                    ((Number) third.progress.getValue()).floatValue() > 0f ? ((Number) third.progress.getValue()).floatValue() + relativeTimeMs : 0f,
                    ((Number) second.progress.getValue()).floatValue() < 1f ? ((Number) second.progress.getValue()).floatValue() - relativeTimeMs : 1f,
                    firstDuration,
                    leftGap,
                    reverseFlag);
        }
        // Same rule as the first and second pair, applied to the third and fourth progress values.
        boolean isFinalRange2 = ((Number) third.progress.getValue()).floatValue() - ((Number) fourth.progress.getValue()).floatValue() > 0f;
        if (isFinalRange2) {
            RangeDrawing.drawRange(
                    drawScope,
                    ((Number) third.progress.getValue()).floatValue(),
                    ((Number) fourth.progress.getValue()).floatValue(),
                    secondDuration,
                    leftGap,
                    reverseFlag);
        }
        // The last range always starts at 0 and ends at the fourth progress minus the offset, or
        // at 1 once fourth reaches 1.
        if (((Number) fourth.progress.getValue()).floatValue() > relativeTimeMs) {
            RangeDrawing.drawRange(
                    drawScope,
                    0f,
                    ((Number) fourth.progress.getValue()).floatValue() < 1f ? ((Number) fourth.progress.getValue()).floatValue() - relativeTimeMs : 1f,
                    firstDuration,
                    leftGap,
                    reverseFlag);
        }
        return Unit.INSTANCE;
    }
}
