// Stand-in for x33 (outside code): a Compose library name as the UI code calls it; members generated from their callers, plain defaults.
package unnamed;

public class x33 {
    public x33(int p0) {
    }
}
