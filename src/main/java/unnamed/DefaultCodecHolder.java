/*
 * Exposes one static key, assigned once at class load from Locals.LIFECYCLE_OWNER.
 */
package unnamed;

public abstract class DefaultCodecHolder {
    public static final ThemeKey2 defaultCodec;

    static {
        defaultCodec = standin.compose.Locals.LIFECYCLE_OWNER;
    }
}
