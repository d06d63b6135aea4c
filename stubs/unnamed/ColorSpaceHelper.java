// Stand-in for ColorSpaceHelper (outside code): a Compose library name as the UI code calls it; members generated from their callers, plain defaults.
package unnamed;

public final class ColorSpaceHelper {
    private ColorSpaceHelper() {
    }

    public static long toSrgb(long p0) {
        return (long) 0;
    }

    // Compose's Color.compositeOver(background): source-over blending of two packed sRGB colors (ARGB in the upper 32 bits).
    public static long blendColors(long foreground, long background) {
        int fg = (int) (foreground >>> 32);
        int bg = (int) (background >>> 32);
        float fa = (fg >>> 24) / 255f;
        float ba = (bg >>> 24) / 255f;
        float a = fa + ba * (1f - fa);
        int argb;
        if (a == 0f) {
            argb = 0;
        } else {
            int r = Math.round((((fg >> 16) & 0xFF) * fa + ((bg >> 16) & 0xFF) * ba * (1f - fa)) / a);
            int g = Math.round((((fg >> 8) & 0xFF) * fa + ((bg >> 8) & 0xFF) * ba * (1f - fa)) / a);
            int b = Math.round(((fg & 0xFF) * fa + (bg & 0xFF) * ba * (1f - fa)) / a);
            argb = (Math.round(a * 255f) << 24) | (r << 16) | (g << 8) | b;
        }
        return ((long) argb) << 32;
    }
}
