package unnamed;

/** The base of the one-byte wrappers: the tag its subclass gives it (OneByteWrapper: 1). */
public abstract class WrapperBase {
    public final byte tag;

    protected WrapperBase(byte tag) {
        this.tag = tag;
    }
}
