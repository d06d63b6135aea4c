/*
 * Holds a session plus one shared DEFAULT_CODEC, built once when the class loads from a
 * CodecFactory and a FontWeightAdjuster.
 */
package unnamed;

public final class CodecHolder {
    public static final StateHolder DEFAULT_CODEC;
    public final Session3 session;

    static {
        CodecFactory factory = new CodecFactory((byte) 0);
        FontWeightAdjuster adjuster = new FontWeightAdjuster((byte) 20);
        DEFAULT_CODEC = new StateHolder(factory, adjuster, (byte) 20);
    }

    public CodecHolder(Session3 session) {
        this.session = session;
    }
}
