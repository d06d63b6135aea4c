package unnamed;

// ML-KEM parameter sets and the sizes derived from them.
public enum KemParams {
    /**
     * Arguments are k, eta1, du and dv. Only k, du and dv feed the derived sizes.
     */
    ML_KEM_512(2, 3, 10, 4),
    ML_KEM_768(3, 2, 10, 4),
    ML_KEM_1024(4, 2, 11, 5);

    public static final ByteBuffer2 DEFAULT;
    public final int encodedSize;
    public final byte eta1;
    public final byte du;
    public final byte dv;
    public final byte k;
    public final int sharedSecretSize;
    public final int secretKeySize;
    public final int polyVectorSize;
    public final int ciphertextSize;

    KemParams(final int k, final int eta1, final int du, final int dv) {
        this.k = (byte) k;
        this.eta1 = (byte) eta1;
        this.du = (byte) du;
        this.dv = (byte) dv;
        // Shift binds looser than + and *, so this is (du * k + dv) * 32. For ML_KEM_768: (10 * 3
        // + 4) * 32 = 1088.
        this.encodedSize = du * k + dv << 5;
        // For ML_KEM_768: polyVectorSize 3 * 384 = 1152, ciphertextSize 1184, and secretKeySize
        // 1184 + 1152 + 64 = 2400.
        this.polyVectorSize = k * 384;
        this.ciphertextSize = this.polyVectorSize + 32;
        this.sharedSecretSize = this.ciphertextSize;
        this.secretKeySize = this.sharedSecretSize + this.polyVectorSize + 64;
    }

    static {
        DEFAULT = new ByteBuffer2((byte) 24);
    }
}
