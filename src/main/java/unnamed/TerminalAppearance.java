/*
 * Holds a terminal look made of font, font size in sp, theme and optional custom colours. copy
 * builds a changed instance, keeping the current value wherever a mask bit is set. normalized
 * turns it into a usable combination, and resolvePalette turns it into the SchemeInput that
 * supplies the colours. equals and hashCode cover all four fields, and customColors may be null.
 */
package unnamed;

import java.util.List;

public final class TerminalAppearance {
    public final TerminalFont font;

    public final TerminalTheme theme;

    public final CustomColors customColors;

    public final int fontSizeSp;

    public TerminalAppearance(TerminalFont terminalFont, int i, TerminalTheme terminalTheme, CustomColors colors) {
        this.font = terminalFont;
        this.fontSizeSp = i;
        this.theme = terminalTheme;
        this.customColors = colors;
    }

    /**
     * Mask bit 1 keeps the font, 2 the size, 4 the theme and 8 the custom colours. For example,
     * mask 1 replaces size, theme and colours but keeps the font, as normalized uses it.
     */
    public static TerminalAppearance copy(TerminalAppearance terminalAppearance, TerminalFont terminalFont, int i, TerminalTheme terminalTheme, CustomColors colors, int i2) {
        if ((i2 & 1) != 0) {
            terminalFont = terminalAppearance.font;
        }
        TerminalFont font = terminalFont;
        if ((i2 & 2) != 0) {
            i = terminalAppearance.fontSizeSp;
        }
        int fontSizeSp = i;
        if ((i2 & 4) != 0) {
            terminalTheme = terminalAppearance.theme;
        }
        TerminalTheme theme = terminalTheme;
        if ((i2 & 8) != 0) {
            colors = terminalAppearance.customColors;
        }
        CustomColors customColors = colors;
        return new TerminalAppearance(font, fontSizeSp, theme, customColors);
    }

    public final SchemeInput resolvePalette() {
        SchemeInput schemeInput;
        TerminalTheme terminalTheme = this.theme;
        switch (terminalTheme) {
            case CUSTOM:
                // Custom colours on top of their base theme, or the default theme when they are unusable.
                CustomColors colors = this.customColors;
                if (colors != null) {
                    if (!CustomColors.isValid(colors)) {
                        colors = null;
                    }
                    if (colors != null) {
                        // The colour list, selection colour and accent colour come from the custom
                        // colours' base theme, while foreground, background and cursor come from
                        // the custom colours.
                        schemeInput = LuminanceUtils.forTheme(colors.baseTheme);
                        int foreground = colors.foreground;
                        int background = colors.background;
                        int cursor = colors.cursor;
                        List list = schemeInput.colors;
                        int selectionColor = schemeInput.selectionColor;
                        int accentColor = schemeInput.accentColor;
                        return new SchemeInput(list, foreground, background, cursor, selectionColor, accentColor);
                    }
                }
                // Reached when custom colours are null or fail isValid.
                schemeInput = LuminanceUtils.forTheme(TerminalTheme.DEFAULT);
                return schemeInput;
            default:
                return LuminanceUtils.forTheme(terminalTheme);
        }
    }

    public final TerminalAppearance normalized() {
        CustomColors colors = this.customColors;
        TerminalTheme terminalTheme = this.theme;
        TerminalTheme custom = TerminalTheme.CUSTOM;
        // A CUSTOM theme whose colours fail isValid falls back to DEFAULT.
        if (terminalTheme == custom && !CustomColors.isValid(colors)) {
            terminalTheme = TerminalTheme.DEFAULT;
        }
        int i = this.fontSizeSp;
        Integer num = null;
        // Sizes 8 through 24 are kept and anything else becomes 12; for example, 30 gives 12 and 8
        // stays 8.
        if (8 <= i && i < 25) {
            num = Integer.valueOf(i);
        }
        // Custom colours survive only when the resulting theme is still CUSTOM, so any other theme
        // drops them.
        return copy(this, null, num != null ? num.intValue() : 12, terminalTheme, terminalTheme == custom ? colors : null, 1);
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof TerminalAppearance)) {
            return false;
        }
        TerminalAppearance terminalAppearance = (TerminalAppearance) obj;
        if (this.font != terminalAppearance.font || this.fontSizeSp != terminalAppearance.fontSizeSp || this.theme != terminalAppearance.theme || !Objects2.areEqual(this.customColors, terminalAppearance.customColors)) {
            return false;
        }
        return true;
    }

    public final int hashCode() {
        // Folds font, size, theme and then the custom colours with multiplier 31; null colours add
        // 0.
        int hashCode = this.theme.hashCode() + HashUtils.hashStep(this.fontSizeSp, this.font.hashCode() * 31, 31);
        CustomColors colors = this.customColors;
        if (colors == null) {
            return hashCode * 31;
        }
        return colors.hashCode() + (hashCode * 31);
    }

    public final String toString() {
        return "TerminalAppearance(font=" + this.font + ", fontSizeSp=" + this.fontSizeSp + ", theme=" + this.theme + ", customColors=" + this.customColors + ")";
    }
}
