// Stand-in for d7 (outside code): a Compose library name as the UI code calls it; members generated from their callers, plain defaults.
package unnamed;

public interface d7 {
    default long a(long p0, long p1, xo1 p2) {
        return (long) 0;
    }
}
