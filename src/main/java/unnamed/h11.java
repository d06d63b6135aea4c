/*
 * Text span whose f selects what g holds. For f equal to 0, g is a font-feature settings String
 * applied to the paint; for any other value, g is a Typeface. Draw and measure apply the same
 * change, so text is measured with the settings it is drawn with.
 */
package unnamed;

import android.graphics.Typeface;
import android.text.TextPaint;
import android.text.style.MetricAffectingSpan;

public final class h11 extends MetricAffectingSpan {
    public final byte f;
    public final Object g;

    public h11(final Object g, final byte f) {
        super();
        this.f = f;
        this.g = g;
    }

    @Override
    public final void updateDrawState(final TextPaint textPaint) {
        switch (this.f) {
            default: {
                // A g of the wrong type for f throws ClassCastException at the first update.
                textPaint.setTypeface((Typeface)this.g);
                return;
            }
            case 0: {
                textPaint.setFontFeatureSettings((String)this.g);
                return;
            }
        }
    }

    @Override
    public final void updateMeasureState(final TextPaint textPaint) {
        switch (this.f) {
            default: {
                textPaint.setTypeface((Typeface)this.g);
                return;
            }
            case 0: {
                textPaint.setFontFeatureSettings((String)this.g);
                return;
            }
        }
    }
}
