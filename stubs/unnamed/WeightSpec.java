// Stand-in for WeightSpec (outside code): a Compose library name as the UI code calls it; members generated from their callers, plain defaults.
package unnamed;

public class WeightSpec {
    public WeightSpec(float p0, boolean p1) {
    }
}
