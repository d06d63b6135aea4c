// Stand-in for ShadowSpec (outside code): Compose's Shadow, a packed colour, a packed offset and a blur radius.
package unnamed;

public final class ShadowSpec {
    /** Shadow.None: default colour, zero offset, no blur. */
    public static final ShadowSpec NONE = new ShadowSpec(ColorConversions.fromArgb(0xff000000), 0L, 0f);

    public final long color;
    public final long offset;
    public final float blurRadius;
    /** The blur radius under the name the text paint reads. */
    public final float radius;

    /** Shadow.None under the name the text paint reads. */
    public static final ShadowSpec None = NONE;

    public ShadowSpec(long color, long offset, float blurRadius) {
        this.color = color;
        this.offset = offset;
        this.blurRadius = blurRadius;
        this.radius = blurRadius;
    }
}
