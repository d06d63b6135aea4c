/*
 * A TextPaint that remembers the last color, brush, draw style, shadow and decoration it applied,
 * and touches the paint only when a value changes. A solid brush becomes a color, while a shader
 * brush gets a shader that is built lazily and cached per brush and size. Setting a color clears
 * the cached shader state, and applying a shader clears the cached color. getAndroidPaint creates
 * one PaintAdapter over this paint on first use, and every setter shares it.
 */
package unnamed;

import android.graphics.Paint;
import android.graphics.Shader;
import android.text.TextPaint;

public final class ThemedTextPaint extends TextPaint {
    public DrawStyleSpec drawStyle;
    public PaintAdapter androidPaint;
    /**
     * Holds the last alpha applied through setAlphaValue, kept as a byte.
     */
    public byte alpha;
    public ColorValue colorValue;
    public DerivedStateImpl shaderLazy;
    public ProgressCallback shaderBrush;
    public ShadowSpec shadow;
    public TextDecorationFlags textDecoration;

    public final PaintAdapter getAndroidPaint() {
        // The adapter is created once and reused on later calls.
        PaintAdapter paint = androidPaint;
        if (paint != null) {
            return paint;
        }
        PaintAdapter paint2 = new PaintAdapter(this);
        androidPaint = paint2;
        return paint2;
    }

    public final void setAlphaValue(int alpha) {
        if (alpha == this.alpha) {
            return;
        }
        getAndroidPaint().setAlpha(alpha);
        this.alpha = (byte) alpha;
    }

    public final void setBrush(final ProgressCallback brush, long size, float alpha) {

        // A null brush drops the cached shader, brush and size and removes the shader; the color
        // is left as it is.
        if (brush == null) {
            shaderLazy = null;
            shaderBrush = null;
            shaderSize = null;
            setShader(null);
            return;
        }

        if (brush instanceof SolidColorBrush) {
            // A solid brush is applied as a color with the alpha folded in, which through
            // setColorValue also clears any shader.
            setColorValue(ColorUtils.applyAlpha(alpha,
                    ((SolidColorBrush) brush).color));
            return;
        }

        // Brush types other than solid or shader-backed are reported and ignored.
        if (!(brush instanceof ShaderBackedBrush)) {
            FailureReporter.report();
            return;
        }

        // The cached shader is reused only when both the brush and the size equal the ones it was
        // built for.
        boolean same = Objects2.equal(this.shaderBrush, brush) &&
                (shaderSize == null ? false : SizeHolder.isEqual(
                        shaderSize.size, size));

        // When the size equals this constant, the previous cache is kept.
        if (!same && size != 9205357640488583168L) {
            this.shaderBrush = brush;
            this.shaderSize = new SizeHolder(size);
            // The shader is only created when getValue is first called below.
            this.shaderLazy = Lazies.lazy(new ProgressStateHelper(brush, size));
        }

        PaintAdapter paint = getAndroidPaint();
        DerivedStateImpl holder = this.shaderLazy;
        paint.setShader(holder != null ? (Shader) holder.getValue() : null);
        // Clearing colorValue makes the next setColorValue apply even if it repeats the old color.
        colorValue = null;

        UiUtils.setAlphaSafe(this, alpha);
    }

    public final void setColorValue(final long colorValue) {
        ColorValue current = this.colorValue;
        // A color is applied when nothing is cached or when it differs from the cached one; a
        // value of 16 is never applied.
        boolean same = current == null
                ? true
                : !ColorEquality.isEqual(current.value, colorValue);

        if (same && colorValue != 16) {
            this.colorValue = new ColorValue(colorValue);
            setColor(ColorConversions.toArgb(colorValue));
            shaderLazy = null;
            shaderBrush = null;
            shaderSize = null;
            setShader(null);
        }
    }

    public SizeHolder shaderSize;

    public final void setDrawStyle(final DrawStyleSpec drawStyle) {
        if (drawStyle != null && !Objects2.equal(this.drawStyle, drawStyle)) {
            this.drawStyle = drawStyle;
            // Fill selects FILL, while a StrokeStyle selects stroke style 1 and copies width,
            // miter, join and cap with no path effect. The style is cached before an unsupported
            // one is reported, so repeating it reports nothing.
            boolean fill = drawStyle.equals(DrawStyles.Fill);
            if (fill) {
                setStyle(Paint.Style.FILL);
            } else if (drawStyle instanceof StrokeStyle) {

                getAndroidPaint().setPaintStyle(1);
                getAndroidPaint().setStrokeWidth(
                        ((StrokeStyle) drawStyle).width);
                ((Paint) getAndroidPaint().paint).setStrokeMiter(
                        ((StrokeStyle) drawStyle).miter);
                getAndroidPaint().setStrokeJoin(
                        ((StrokeStyle) drawStyle).join);
                getAndroidPaint().setStrokeCap(
                        ((StrokeStyle) drawStyle).cap);
                ((Paint) getAndroidPaint().paint).setPathEffect(null);
            } else {
                FailureReporter.report();
            }

        }
    }

    public final void setShadow(final ShadowSpec shadow) {
        if (shadow != null && !Objects2.equal(this.shadow, shadow)) {
            this.shadow = shadow;
            boolean none = shadow.equals(ShadowSpec.None);
            if (none) {
                clearShadowLayer();
            } else {
                // A radius of 0 would make setShadowLayer remove the layer, so the smallest
                // positive float is used instead. The offset packs x as float bits in its high 32
                // bits and y in its low 32 bits.
                setShadowLayer(this.shadow.radius == 0f
                        ? Float.MIN_VALUE
                        : this.shadow.radius,
                        Float.intBitsToFloat((int) (this.shadow.offset >> 32)),
                        Float.intBitsToFloat((int) (this.shadow.offset & 0xffffffffL)),
                        ColorConversions.toArgb(this.shadow.color));
            }
        }

    }

    public ThemedTextPaint(final int flags) {
        super(flags);
    }

    public final void setTextDecoration(final TextDecorationFlags textDecoration) {
        if (textDecoration != null && !Objects2.equal(this.textDecoration, textDecoration)) {
            this.textDecoration = textDecoration;

            // Underline
            boolean underline = textDecoration.mask
                    == (this.textDecoration.mask | 1);
            setUnderlineText(underline);
            // LineThrough
            boolean strike = textDecoration.mask
                    == (this.textDecoration.mask | 2);
            setStrikeThruText(strike);
        }

    }

}
