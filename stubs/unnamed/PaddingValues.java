// Stand-in for PaddingValues (outside code): a Compose library name as the UI code calls it; members generated from their callers, plain defaults.
package unnamed;

public class PaddingValues {
    public final float weight;
    public final boolean fill;

    /** The weight(weight, fill) element of a Row or Column child. */
    public PaddingValues(float p0, boolean p1) {
        weight = p0;
        fill = p1;
    }

    /** Chains this element onto the modifier. */
    public standin.compose.AnyModifier c(Object p0) {
        return standin.compose.Mods.then(p0, new standin.compose.Mods.Other("weight", weight, fill));
    }
}
