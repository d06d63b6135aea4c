// Stand-in for n31 (outside code): a library cache holder: the cache it wraps (t4) and the map-backed store built beside it (io3).
package unnamed;

public class n31 {
    public final t4 cache;
    public final io3 store;

    public n31(t4 cache, io3 store) {
        this.cache = cache;
        this.store = store;
    }
}
