// Stand-in for r (outside code): a Compose library name as the UI code calls it; members generated from their callers, plain defaults.
package unnamed;

public class r {
    public r(float p0) {
    }
}
