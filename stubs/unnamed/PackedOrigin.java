// Stand-in for PackedOrigin (outside code): Compose's TransformOrigin, its two fractions packed into one long.
package unnamed;

public final class PackedOrigin {
    public final long packed;

    public PackedOrigin(long packed) {
        this.packed = packed;
    }
}
