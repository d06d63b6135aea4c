// Stand-in for WeightModifier (outside code): a Compose library name as the UI code calls it; members generated from their callers, plain defaults.
package unnamed;

public class WeightModifier {
    public WeightModifier(float p0, boolean p1) {
    }
}
