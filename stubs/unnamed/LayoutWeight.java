// Stand-in for LayoutWeight (outside code): a Compose library name as the UI code calls it; members generated from their callers, plain defaults.
package unnamed;

public class LayoutWeight {
    public LayoutWeight(float p0, boolean p1) {
    }
}
