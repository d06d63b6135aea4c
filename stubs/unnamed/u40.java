// Stand-in for u40 (outside code): a Compose library name as the UI code calls it; members generated from their callers, plain defaults.
package unnamed;

public final class u40 {
    private u40() {
    }

    /** ColorSpaces.Srgb. */
    public static SpaceDescriptor e = new SpaceDescriptor("sRGB IEC61966-2.1", 0);

    /** ColorSpaces.Oklab. */
    public static SpaceDescriptor x = new SpaceDescriptor("Oklab", 17);
}
