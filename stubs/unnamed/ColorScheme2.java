// Stand-in for ColorScheme2 (outside code): a Compose library name as the UI code calls it; members generated from their callers, plain defaults.
package unnamed;

public class ColorScheme2 extends AppColors {
    public ControlColors _closeIcon;

    public long accent;

    public long addedColor;

    public long addedTextColor;

    public long background;

    public ResolvedTextFieldColors cachedColors;

    public Object cachedItemColors;

    public long ellipsisColor;

    public long error;

    public long inverseOnSurface;

    public long inversePrimary;

    public long inverseSurface;

    public long muted;

    public long onBackground;

    public long onSurface;

    public long onSurfaceVariant;

    public long primary;

    public long removedColor;

    public long removedTextColor;

    public long subtle;

    public long surfaceBright;

    public long surfaceColor;

    public long surfaceContainer;

    public long surfaceContainerHigh;

    public long surfaceContainerLow;

    public long surfaceContainerLowest;

    public long surfaceDim;

    public long surfaceVariantFor13;

    public long surfaceVariantFor18;

    public long surfaceVariantFor25;

    public long surfaceVariantFor3;

    public long surfaceVariantFor45;

    public long surfaceVariantFor6;

    public long surfaceVariantFor9;

    public long textColor;

    public ColorScheme2(long p0, long p1, long p2, long p3, long p4, long p5, long p6, long p7, long p8, long p9, long p10, long p11, long p12, long p13, long p14, long p15, long p16, long p17, long p18, long p19, long p20, long p21, long p22, long p23, long p24, long p25, long p26, long p27, long p28, long p29, long p30, long p31, long p32, long p33, long p34, long p35, long p36, long p37, long p38, long p39, long p40, long p41, long p42, long p43, long p44, long p45, long p46, long p47) {
    }

    protected ColorScheme2() {
    }

    /** The app scheme's warning text colour (packed ARGB Color). */
    public long warning;
}
