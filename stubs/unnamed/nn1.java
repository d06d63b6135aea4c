// Stand-in for nn1 (outside code): a Compose library name as the UI code calls it; members generated from their callers, plain defaults.
package unnamed;

public class nn1 {
    public nn1(int p0, int p1) {
    }
}
