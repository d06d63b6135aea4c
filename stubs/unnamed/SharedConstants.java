// Stand-in for SharedConstants: an R8-merged static holder of constants; here the algorithm OID the embedded key code writes for Ed448 public keys (outside code).
package unnamed;

public final class SharedConstants {
    private SharedConstants() {
    }

    /** Content bytes of the OID 1.3.101.113 (id-Ed448). */
    public static final byte[] ALGORITHM_OID = {43, 101, 113};

    /** Compose's Alignment.Center (both biases 0), used by the box scope's matchParentSize. */
    public static final Object CENTER = new Alignments.Box(0.0F, 0.0F);
}
