package unnamed;

/** Something identified by a key that a Resolver looks up. */
public class KeyHolder {
    public final Object key;

    public KeyHolder(Object key) {
        this.key = key;
    }
}
