/*
 * Per-frame action on a d33 scope. It sets r from the current y offset scaled by startOffset, sets
 * l to endOffset times y.b() only when the offset is positive or the element is closing, then
 * calls m with the placeable and g(true).
 */
package unnamed;

import kotlin.jvm.functions.Function1;
import kotlin.Unit;

public final class OffsetAnimationAction implements Function1 {
    public final float $endOffset;
    public final boolean $isClosing;
    public final d43 $placeable;
    public final float $startOffset;
    public final CodecHolder $yOffset;

    public OffsetAnimationAction(CodecHolder yOffset, boolean z, float f, float f2, d43 placeable) {
        this.$yOffset = yOffset;
        this.$isClosing = z;
        this.$startOffset = f;
        this.$endOffset = f2;
        this.$placeable = placeable;
    }

    @Override
    public final Object invoke(Object obj) {
        d33 drawScope = (d33) obj;
        float f = 0.0f;
        // The nested comparison is a sign test: z is true when the offset is above zero or
        // isClosing is set. A zero or negative offset while open leaves l at 0.
        boolean z = (((Number) this.$yOffset.offset.d()).floatValue() > 0.0f ? 1 : (((Number) this.$yOffset.offset.d()).floatValue() == 0.0f ? 0 : -1)) > 0 || this.$isClosing;
        // The argument is offset times U(startOffset), minus the float held in the low 32 bits of
        // w. For example, offset 0.5, U giving 40 and a low float of 10 give 0.5 * 40 - 10 = 10.
        drawScope.r(((Number) this.$yOffset.offset.d()).floatValue() * drawScope.U(this.$startOffset) - Float.intBitsToFloat((int) (drawScope.w & 0xffffffffL)));
        if (z) {
            f = this.$endOffset * drawScope.y.b();
        }
        drawScope.l(f);
        drawScope.m(this.$placeable);
        drawScope.g(true);
        return Unit.INSTANCE;
    }
}
