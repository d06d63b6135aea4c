// Stand-in for Alignment2 (outside code): a Compose library name as the UI code calls it; members generated from their callers, plain defaults.
package unnamed;

public class Alignment2 {
    public Alignment2(float p0, float p1) {
    }
}
