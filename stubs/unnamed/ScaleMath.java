// Stand-in for ScaleMath (outside code): Compose's ContentScale fit computation on sizes packed as two floats in a long.
package unnamed;

public final class ScaleMath {
    private ScaleMath() {
    }

    /** The smaller of the width and height ratios of dst to src (ContentScale.Fit). */
    public static float minScale(long src, long dst) {
        float widthScale = Float.intBitsToFloat((int) (dst >> 32)) / Float.intBitsToFloat((int) (src >> 32));
        float heightScale = Float.intBitsToFloat((int) dst) / Float.intBitsToFloat((int) src);
        return Math.min(widthScale, heightScale);
    }
}
