// Stand-in for m51 (outside code): a Compose library name as the UI code calls it; members generated from their callers, plain defaults.
package unnamed;

public interface m51 {
    default Object e(int p0) {
        return null;
    }
}
