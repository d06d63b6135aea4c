package unnamed;

/** Looks a value up by key. */
public interface Resolver {
    Object resolve(Object key);
}
