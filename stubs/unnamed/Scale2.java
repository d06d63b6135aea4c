// Stand-in for Scale2 (outside code): Compose UI's Density(density, fontScale) implementation under a renamed name.
package unnamed;

public final class Scale2 extends standin.compose.DensityImpl {
    public Scale2(float density, float fontScale) {
        super(density, fontScale);
    }
}
