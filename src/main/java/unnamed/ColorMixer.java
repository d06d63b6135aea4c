/*
 * Derives a full color scheme from an input that holds primary, secondary and tertiary ARGB colors
 * plus a list of tone colors. buildColorScheme picks dark or light by comparing how well white and
 * black contrast with the primary. Most roles are then filled by linear blends of the input colors
 * through mixColors, or by taking whichever of two colors contrasts more through
 * pickContrastingColor. A dark or light scheme from ColorSchemeFactory supplies only the inverse,
 * surface-container, surface-variant and background roles, which are copied into the returned
 * ColorScheme2.
 */
package unnamed;

import java.util.List;

public abstract class ColorMixer {

    /**
     * These blend fractions are tried in order when searching for a tone whose contrast with the
     * navigation bar color is at least 3.0.
     */
    public static final List TONE_FRACTIONS = ChannelFactory.listOf(new Float[] { 0.35F, 0.22F, 0.12F });

    /**
     * Interpolates red, green and blue linearly, so fraction 0 gives c1 and fraction 1 gives c2.
     * For example, red going from 0.2 to 0.7 at 0.24 gives 0.2 + 0.5 * 0.24 = 0.32. Alpha is
     * always 1.0, so any transparency in the inputs is dropped, and the result is built with
     * BlendMode.srgb.
     */
    public static final long mixColors(long c1, long c2, float fraction) {
        float r = ColorValue.red(c1) + (ColorValue.red(c2) - ColorValue.red(c1)) * fraction;
        float g = ColorValue.green(c1) + (ColorValue.green(c2) - ColorValue.green(c1)) * fraction;
        float b = ColorValue.blue(c1) + (ColorValue.blue(c2) - ColorValue.blue(c1)) * fraction;
        return ColorConversions.color(r, g, b, 1.0F, BlendMode.srgb);
    }

    public static final long pickContrastingColor(int targetArgb, long preferred, long fallback) {
        int preferredArgb = ColorConversions.toArgb(preferred);
        // The contrast ratio is (lighter + 0.05) / (darker + 0.05), so the order of the two colors
        // does not matter; luminances 0.8 and 0.1 give 0.85 / 0.15, about 5.67.
        double ratioPreferred = (Math.max(LuminanceUtils.luminance(targetArgb), LuminanceUtils.luminance(preferredArgb)) + 0.05) / (Math.min(LuminanceUtils.luminance(targetArgb), LuminanceUtils.luminance(preferredArgb)) + 0.05);
        int fallbackArgb = ColorConversions.toArgb(fallback);
        double ratioFallback = (Math.max(LuminanceUtils.luminance(targetArgb), LuminanceUtils.luminance(fallbackArgb)) + 0.05) / (Math.min(LuminanceUtils.luminance(targetArgb), LuminanceUtils.luminance(fallbackArgb)) + 0.05);
        // On a tie the preferred color is kept.
        return ratioPreferred >= ratioFallback ? preferred : fallback;
    }

    public static final ColorScheme2 buildColorScheme(SchemeInput input) {
        input.getClass();
        int primaryArgb = input.primaryArgb;
        long primary = ColorConversions.fromArgb(primaryArgb);
        long secondary = ColorConversions.fromArgb(input.secondaryArgb);
        int tertiaryArgb = input.tertiaryArgb;
        long tertiary = ColorConversions.fromArgb(tertiaryArgb);

        // -1 and -16777216 are opaque white and opaque black as ARGB ints. If white contrasts at
        // least as well with the primary as black does, the dark scheme is used.
        double contrastWhite = (Math.max(LuminanceUtils.luminance(-1), LuminanceUtils.luminance(primaryArgb))
            + 0.05) / (Math.min(LuminanceUtils.luminance(-1), LuminanceUtils.luminance(primaryArgb)) + 0.05);
        double contrastBlack = (Math.max(LuminanceUtils.luminance(-16777216), LuminanceUtils.luminance(primaryArgb))
            + 0.05) / (Math.min(LuminanceUtils.luminance(-16777216), LuminanceUtils.luminance(primaryArgb)) + 0.05);
        boolean useDark = contrastWhite >= contrastBlack;

        // Tone index 9 anchors the dark scheme and index 1 the light one, so the tones list needs
        // at least ten entries when dark is chosen and at least two otherwise.
        int anchorArgb = useDark
            ? ((Number) input.tones.get(9)).intValue()
            : ((Number) input.tones.get(1)).intValue();
        long anchor = ColorConversions.fromArgb(anchorArgb);

        long onAnchor = pickContrastingColor(tertiaryArgb, primary, secondary);
        long surfaceTint = mixColors(primary, tertiary, 0.24F);
        long navBarColor = mixColors(primary, secondary, 0.13F);

        // Only the fields read further down are taken from this factory scheme; every other role
        // comes from the colors computed in this method.
        ColorScheme2 scheme = useDark
            ? ColorSchemeFactory.darkColorScheme(0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L,
                    0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, -1, 65535)
            : ColorSchemeFactory.lightColorScheme(0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L,
                    0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, -1, 65535);

        long divider = mixColors(primary, secondary, 0.18F);
        int navBarArgb = ColorConversions.toArgb(navBarColor);
        long minContrast = secondary;
        // Starts from the plain secondary color and takes the first blend toward the primary, at
        // 35, 22 and then 12 percent, whose contrast with the navigation bar color reaches 3.0. If
        // none reaches it, the plain secondary is kept.
        for (Object fraction : TONE_FRACTIONS) {
            long tone = mixColors(secondary, primary, ((Number) fraction).floatValue());
            double toneContrast = (Math.max(LuminanceUtils.luminance(ColorConversions.toArgb(tone)),
                LuminanceUtils.luminance(navBarArgb)) + 0.05)
                / (Math.min(LuminanceUtils.luminance(ColorConversions.toArgb(tone)),
                LuminanceUtils.luminance(navBarArgb)) + 0.05);
            if (toneContrast >= 3.0) {
                minContrast = tone;
                break;
            }
        }

        long outline3 = mixColors(primary, secondary, 0.03F);
        long outline6 = mixColors(primary, secondary, 0.06F);
        long outline9 = mixColors(primary, secondary, 0.09F);
        long outline13 = mixColors(primary, secondary, 0.13F);
        long outline18 = mixColors(primary, secondary, 0.18F);
        long outline45 = mixColors(primary, secondary, 0.45F);
        long outline25 = mixColors(primary, secondary, 0.25F);
        long onAnchorSurface = pickContrastingColor(anchorArgb, primary, secondary);
        long surfaceContainerHighest = mixColors(primary, anchor, 0.24F);

        long inverseSurface = scheme.inverseSurface;
        long inverseOnSurface = scheme.inverseOnSurface;
        long inversePrimary = scheme.inversePrimary;
        long surfaceDim = scheme.surfaceDim;
        long surfaceBright = scheme.surfaceBright;
        long surfaceContainer = scheme.surfaceContainer;
        long surfaceContainerLowest = scheme.surfaceContainerLowest;
        long surfaceContainerLow = scheme.surfaceContainerLow;
        long surfaceContainerHigh = scheme.surfaceContainerHigh;
        long surfaceVariantFor45 = scheme.surfaceVariantFor45;
        long surfaceVariantFor25 = scheme.surfaceVariantFor25;
        long surfaceVariantFor9 = scheme.surfaceVariantFor9;
        long surfaceVariantFor13 = scheme.surfaceVariantFor13;
        long surfaceVariantFor18 = scheme.surfaceVariantFor18;
        long surfaceVariantFor6 = scheme.surfaceVariantFor6;
        long surfaceVariantFor3 = scheme.surfaceVariantFor3;
        long background = scheme.background;
        long onBackground = scheme.onBackground;

        // Each argument's position decides which role its color fills, so the order must match the
        // ColorScheme2 constructor exactly. Tertiary, onAnchor, surfaceTint and secondary each
        // fill several roles.
        return new ColorScheme2(
            tertiary,
            onAnchor,
            surfaceTint,
            secondary,
            inverseSurface,
            tertiary,
            onAnchor,
            surfaceTint,
            secondary,
            tertiary,
            onAnchor,
            surfaceTint,
            secondary,
            primary,
            secondary,
            primary,
            secondary,
            divider,
            minContrast,
            tertiary,
            inverseOnSurface,
            inversePrimary,
            anchor,
            onAnchorSurface,
            surfaceContainerHighest,
            secondary,
            outline45,
            outline25,
            surfaceDim,
            surfaceBright,
            surfaceContainer,
            outline9,
            outline13,
            outline18,
            outline6,
            outline3,
            surfaceContainerLowest,
            surfaceContainerLow,
            surfaceContainerHigh,
            surfaceVariantFor45,
            surfaceVariantFor25,
            surfaceVariantFor9,
            surfaceVariantFor13,
            surfaceVariantFor18,
            surfaceVariantFor6,
            surfaceVariantFor3,
            background,
            onBackground
        );
    }
}
