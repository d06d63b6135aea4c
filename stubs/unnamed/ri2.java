// Stand-in for ri2 (outside code): a Compose library name as the UI code calls it; members generated from their callers, plain defaults.
package unnamed;

public class ri2 {
    public ri2(long p0) {
    }
}
