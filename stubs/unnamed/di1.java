// Stand-in for di1 (outside code): a Compose library name as the UI code calls it; members generated from their callers, plain defaults.
package unnamed;

public interface di1 {
    default Object b(int p0) {
        return null;
    }
}
