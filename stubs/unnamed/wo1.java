// Stand-in for wo1 (outside code): a Compose library name as the UI code calls it; members generated from their callers, plain defaults.
package unnamed;

public interface wo1 {
    default long L() {
        return (long) 0;
    }

    default Object c(long p0) {
        return null;
    }
}
