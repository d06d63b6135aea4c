// Stand-in for Codec (outside code): a library codec whose encoder turns a key into its encoded form.
package unnamed;

public final class Codec {
    public interface Encoder {
        Object encode(Object value);
    }

    public final Encoder encoder;

    public Codec(Encoder encoder) {
        this.encoder = encoder;
    }
}
