/*
 * Immutable holder for five packed colour longs (background, text, icon, disabled text, disabled
 * icon), with value equality, hashing and a readable string form. equals checks the fields in
 * declaration order through LongComparisons.equal and returns false at the first mismatch.
 */
package unnamed;

public final class ContextMenuColors {
    public final long backgroundColor;
    public final long textColor;
    public final long iconColor;
    public final long disabledTextColor;
    public final long disabledIconColor;

    public ContextMenuColors(long backgroundColor, long textColor, long iconColor, long disabledTextColor, long disabledIconColor) {
        this.backgroundColor = backgroundColor;
        this.textColor = textColor;
        this.iconColor = iconColor;
        this.disabledTextColor = disabledTextColor;
        this.disabledIconColor = disabledIconColor;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || !(obj instanceof ContextMenuColors)) {
            return false;
        }
        ContextMenuColors other = (ContextMenuColors) obj;
        int i = ComposeColor.stable;
        if (!LongComparisons.equal(this.backgroundColor, other.backgroundColor)) {
            return false;
        }
        if (!LongComparisons.equal(this.textColor, other.textColor)) {
            return false;
        }
        if (!LongComparisons.equal(this.iconColor, other.iconColor)) {
            return false;
        }
        if (!LongComparisons.equal(this.disabledTextColor, other.disabledTextColor)) {
            return false;
        }
        return LongComparisons.equal(this.disabledIconColor, other.disabledIconColor);
    }

    @Override
    public final int hashCode() {
        int i = ComposeColor.stable;
        // Starts from the background hash times 31, folds in text, icon and disabled text through
        // HashCodes.combine with 31, then adds the disabled-icon hash last without another
        // multiply.
        return Long.hashCode(this.disabledIconColor) + HashCodes.combine(HashCodes.combine(HashCodes.combine(Long.hashCode(this.backgroundColor) * 31, 31, this.textColor), 31, this.iconColor), 31, this.disabledTextColor);
    }

    @Override
    public final String toString() {
        String background = ComposeColor.format(this.backgroundColor);
        String text = ComposeColor.format(this.textColor);
        String icon = ComposeColor.format(this.iconColor);
        String disabledText = ComposeColor.format(this.disabledTextColor);
        String disabledIcon = ComposeColor.format(this.disabledIconColor);
        // Each colour is rendered by ComposeColor.format, and the text is assembled in three calls
        // in field order, ending with ")".
        StringBuilder builder = Strings.builder("ContextMenuColors(backgroundColor=", background, ", textColor=", text, ", iconColor=");
        Strings.append(builder, icon, ", disabledTextColor=", disabledText, ", disabledIconColor=");
        return Strings.finish(builder, disabledIcon, ")");
    }
}
