package unnamed;

/**
 * Builds a WrapperBase with the fixed byte 1, whatever object is passed.
 */
public final class OneByteWrapper extends WrapperBase {
    public OneByteWrapper(Object o) {
        super((byte) 1);
    }
}
