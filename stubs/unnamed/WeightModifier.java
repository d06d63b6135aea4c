// Stand-in for WeightModifier (outside code): a Compose library name as the UI code calls it; members generated from their callers, plain defaults.
package unnamed;

public class WeightModifier implements standin.compose.AnyModifier {
    /** Modifier.weight(weight, fill) of a row or column child. */
    public final float weight;
    public final boolean fill;

    public WeightModifier(float p0, boolean p1) {
        this.weight = p0;
        this.fill = p1;
    }
}
