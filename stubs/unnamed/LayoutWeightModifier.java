// Stand-in for LayoutWeightModifier (outside code): a Compose library name as the UI code calls it; members generated from their callers, plain defaults.
package unnamed;

public class LayoutWeightModifier {
    public LayoutWeightModifier(float p0, boolean p1) {
    }
}
