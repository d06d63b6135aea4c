/*
 * Applies a fixed extra letter spacing given in pixels to text. TextPaint takes letter spacing in
 * ems, so the span divides by the effective text width, which is size times horizontal scale.
 */
package unnamed;

import android.text.TextPaint;
import android.text.style.MetricAffectingSpan;

public final class LetterSpacingSpan extends MetricAffectingSpan {
    public final float extra;

    public LetterSpacingSpan(float f) {
        this.extra = f;
    }

    @Override
    public final void updateDrawState(TextPaint textPaint) {
        // Example: extra 2, size 20 and scaleX 1 give 2 / 20 = 0.1 em. A zero product would divide
        // by zero, so the paint is left unchanged.
        float textSize = textPaint.getTextSize() * textPaint.getTextScaleX();
        if (textSize == 0.0F) {
            return;
        }
        textPaint.setLetterSpacing(this.extra / textSize);
    }

    @Override
    public final void updateMeasureState(TextPaint textPaint) {
        // This repeats updateDrawState, so measured widths match drawn widths.
        float textSize = textPaint.getTextSize() * textPaint.getTextScaleX();
        if (textSize == 0.0F) {
            return;
        }
        textPaint.setLetterSpacing(this.extra / textSize);
    }
}
