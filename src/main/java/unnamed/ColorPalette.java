/*
 * Holds ten long color values in one immutable object. select picks one of four of them from a
 * selected flag and an enabled flag. equals and hashCode both walk all ten fields in declaration
 * order.
 */
package unnamed;

public final class ColorPalette {
    public final long background;
    public final long backgroundActive;
    public final long border;
    public final long backgroundInactive;
    public final long content;
    public final long contentMuted;
    public final long accent;
    public final long divider;
    public final long disabled;
    public final long shadow;

    public ColorPalette(
        long background,
        long backgroundActive,
        long border,
        long backgroundInactive,
        long content,
        long contentMuted,
        long accent,
        long divider,
        long disabled,
        long shadow
    ) {
        this.background = background;
        this.backgroundActive = backgroundActive;
        this.border = border;
        this.backgroundInactive = backgroundInactive;
        this.content = content;
        this.contentMuted = contentMuted;
        this.accent = accent;
        this.divider = divider;
        this.disabled = disabled;
        this.shadow = shadow;
    }

    /**
     * Maps the two flags onto four fields: selected and enabled gives backgroundActive, selected
     * alone gives backgroundInactive, enabled alone gives accent, and neither gives disabled.
     * background, border, content, contentMuted, divider and shadow are never returned here.
     */
    public final long select(boolean selected, boolean enabled) {
        if (selected) {
            if (enabled) {
                return this.backgroundActive;
            }
            return this.backgroundInactive;
        }
        if (enabled) {
            return this.accent;
        }
        return this.disabled;
    }

    @Override
    public final boolean equals(Object obj) {
        // Identity returns true at once; after that, a null argument or one that is not a
        // ColorPalette returns false.
        if (obj == this) {
            return true;
        }
        if (obj != null && (obj instanceof ColorPalette)) {
            ColorPalette other = (ColorPalette) obj;
            long otherBackground = other.background;
            int marker = ColorUtils.marker;
            // Fields are compared through LongComparisons.equal one at a time in declaration
            // order, returning false at the first mismatch, so all ten comparisons must pass for
            // true.
            if (!LongComparisons.equal(this.background, otherBackground)) {
                return false;
            }
            if (!LongComparisons.equal(this.backgroundActive, other.backgroundActive)) {
                return false;
            }
            if (!LongComparisons.equal(this.border, other.border)) {
                return false;
            }
            if (!LongComparisons.equal(this.backgroundInactive, other.backgroundInactive)) {
                return false;
            }
            if (!LongComparisons.equal(this.content, other.content)) {
                return false;
            }
            if (!LongComparisons.equal(this.contentMuted, other.contentMuted)) {
                return false;
            }
            if (!LongComparisons.equal(this.accent, other.accent)) {
                return false;
            }
            if (!LongComparisons.equal(this.divider, other.divider)) {
                return false;
            }
            if (!LongComparisons.equal(this.disabled, other.disabled)) {
                return false;
            }
            if (!LongComparisons.equal(this.shadow, other.shadow)) {
                return false;
            }
            return true;
        }
        return false;
    }

    @Override
    public final int hashCode() {
        int marker = ColorUtils.marker;
        // Seeds with Long.hashCode(background) times 31, then feeds backgroundActive through
        // disabled, eight fields, into the running value via HashCodes.mixLong with 31. Finally it
        // adds Long.hashCode(shadow) with no further multiply.
        int hash = HashCodes.mixLong(Long.hashCode(this.background) * 31, 31, this.backgroundActive);
        hash = HashCodes.mixLong(hash, 31, this.border);
        hash = HashCodes.mixLong(hash, 31, this.backgroundInactive);
        hash = HashCodes.mixLong(hash, 31, this.content);
        hash = HashCodes.mixLong(hash, 31, this.contentMuted);
        hash = HashCodes.mixLong(hash, 31, this.accent);
        hash = HashCodes.mixLong(hash, 31, this.divider);
        hash = HashCodes.mixLong(hash, 31, this.disabled);
        return Long.hashCode(this.shadow) + hash;
    }
}
