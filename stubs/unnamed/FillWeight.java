// Stand-in for FillWeight (outside code): a Compose library name as the UI code calls it; members generated from their callers, plain defaults.
package unnamed;

public class FillWeight {
    public FillWeight(float p0, boolean p1) {
    }
}
