/*
 * A ReplacementSpan that draws one emoji glyph from a rasterizer's repository in place of the
 * covered text. getSize reads height and width from the glyph metadata and derives a scale so the
 * glyph fits the paint's line height, then stores the scaled width. draw builds a working
 * TextPaint from any other character styles on the range, fills the background across that stored
 * width if needed, and draws two chars of the repository's char array with the repository
 * typeface. draw depends on getSize having run first, because width starts at -1.
 */
package unnamed;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.style.CharacterStyle;
import android.text.style.MetricAffectingSpan;
import android.text.style.ReplacementSpan;

import java.nio.ByteBuffer;

public final class MonospaceSpan extends ReplacementSpan {
    /**
     * Scaled glyph width in pixels, truncated to short. It is set by getSize and read by draw for
     * the background rectangle.
     */
    public short width;
    /**
     * Ratio of the paint's line height to the glyph's metadata height; it starts at 1 until
     * getSize computes it.
     */
    public float scale;
    public final DispatchHub emojiRasterizer;
    public final Paint.FontMetricsInt fontMetrics;
    /**
     * A lazily created scratch paint, reused on each draw that has other styles to apply.
     */
    public TextPaint paint;

    public MonospaceSpan(DispatchHub rasterizer) {
        this.fontMetrics = new Paint.FontMetricsInt();
        this.width = (short) -1;
        this.scale = 1.0f;
        Objects2.checkNotNull(rasterizer, "rasterizer cannot be null");
        this.emojiRasterizer = rasterizer;
    }

    @Override
    public final void draw(Canvas canvas, CharSequence text, int start, int end, float left, int top, int baseline, int bottom, Paint paint) {
        TextPaint tp = null;
        if (text instanceof Spanned) {
            CharacterStyle[] spans = ((Spanned) text).getSpans(start, end, CharacterStyle.class);
            // With no character styles, or only this span, the incoming paint is used directly,
            // provided it is a TextPaint.
            if (spans.length == 0 || (spans.length == 1 && spans[0] == this)) {
                if (paint instanceof TextPaint) {
                    tp = (TextPaint) paint;
                }
            } else {
                if (this.paint == null) {
                    this.paint = new TextPaint();
                }
                TextPaint workPaint = this.paint;
                // The caller's paint is copied first, so the style changes below touch only the
                // scratch paint.
                workPaint.set(paint);
                int length = spans.length;
                for (int index = 0; index < length; index++) {
                    // Metric-affecting spans are skipped; only draw-state changes such as colour
                    // are applied to the copy.
                    if (!(spans[index] instanceof MetricAffectingSpan)) {
                        spans[index].updateDrawState(workPaint);
                    }
                }
                tp = workPaint;
            }
        } else if (paint instanceof TextPaint) {
            tp = (TextPaint) paint;
        }
        Paint tp2 = tp;
        // A non-zero bgColor is painted as a filled rectangle spanning the span's width; the
        // paint's colour and style are saved and then restored afterwards.
        if (tp2 != null && tp.bgColor != 0) {
            float right = left + this.width;
            int bgColor = tp2.getColor();
            Paint.Style unscaledFlags = tp2.getStyle();
            tp2.setColor(tp.bgColor);
            tp2.setStyle(Paint.Style.FILL);
            canvas.drawRect(left, top, right, bottom, tp2);
            tp2.setStyle(unscaledFlags);
            tp2.setColor(bgColor);
        }
        EmojiManager.get();
        float y = baseline;
        // When no TextPaint could be derived, the raw paint draws the glyph.
        Paint textPaint = tp2 != null ? tp2 : paint;
        GlyphRepository repository = this.emojiRasterizer.repository;
        Typeface emojiTypeface = (Typeface) repository.typeface;
        Typeface oldTypeface = textPaint.getTypeface();
        textPaint.setTypeface(emojiTypeface);
        // Each glyph occupies two chars in emojiChars, so the index is doubled: index 5 starts at
        // char 10.
        int charIndex = this.emojiRasterizer.index << 1;
        canvas.drawText((char[]) repository.emojiChars, charIndex, 2, left, y, textPaint);
        // The original typeface is restored so later text drawn with this paint is not affected.
        textPaint.setTypeface(oldTypeface);
    }

    @Override
    public final int getSize(Paint paint, CharSequence charSequence, int start, int end, Paint.FontMetricsInt fm) {
        Paint.FontMetricsInt unscaledFlags = this.fontMetrics;
        paint.getFontMetricsInt(unscaledFlags);
        // For example, with ascent -40 and descent 10 the height is 50.
        float height = Math.abs(unscaledFlags.descent - unscaledFlags.ascent) * 1.0f;
        MetadataTable metadata = this.emojiRasterizer.getMetadata();
        int heightOffset = metadata.offset(14);
        // The short at field 14 is the glyph's height: a stored height of 100 with a line height
        // of 50 gives a scale of 0.5.
        this.scale = height / (heightOffset != 0 ? ((ByteBuffer) metadata.buffer).getShort(heightOffset + metadata.position) : (short) 0);
        MetadataTable metadata2 = this.emojiRasterizer.getMetadata();
        int heightOffset2 = metadata2.offset(14);
        if (heightOffset2 != 0) {
            ((ByteBuffer) metadata2.buffer).getShort(heightOffset2 + metadata2.position);
        }
        MetadataTable metadata3 = this.emojiRasterizer.getMetadata();
        int widthOffset = metadata3.offset(12);
        // Field 12 holds the unscaled width: 120 multiplied by a scale of 0.5 gives a width of 60.
        this.width = (short) (int) ((widthOffset != 0 ? ((ByteBuffer) metadata3.buffer).getShort(widthOffset + metadata3.position) : (short) 0) * this.scale);
        // The caller's metrics get the paint's own ascent, descent, top and bottom, so the line
        // keeps the text's vertical metrics.
        if (fm != null) {
            fm.ascent = unscaledFlags.ascent;
            fm.descent = unscaledFlags.descent;
            fm.top = unscaledFlags.top;
            fm.bottom = unscaledFlags.bottom;
        }
        return this.width;
    }
}
