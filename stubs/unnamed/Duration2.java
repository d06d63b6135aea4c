// Stand-in for Compose UI's Velocity (outside code): a velocity packed in a long, as the scroll hooks return it.
package unnamed;

public final class Duration2 {
    public final long packedValue;

    public Duration2(long packedValue) {
        this.packedValue = packedValue;
    }
}
