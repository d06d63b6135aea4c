// Stand-in for BlendMode (outside code): Compose's ColorSpaces under a renamed name; srgb is the sRGB space (id 0).
package unnamed;

public final class BlendMode {
    private BlendMode() {
    }

    public static final ColorSpaceIds.Space srgb = new ColorSpaceIds.Space(0);
}
