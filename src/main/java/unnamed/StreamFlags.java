package unnamed;

/**
 * Pairs a fixed integer id with a mutable enabled flag, which is false until it is set.
 */
public final class StreamFlags {
    public final int id;
    public boolean enabled;

    public StreamFlags(int id) {
        this.id = id;
    }
}
