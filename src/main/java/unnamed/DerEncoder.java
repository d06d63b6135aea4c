package unnamed;

/**
 * The DER writer as element callbacks see it: one tag-length-value element at a time.
 */
public interface DerEncoder {
    void writeTagged(int tag, byte[] content);
}
