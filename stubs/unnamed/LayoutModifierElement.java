// Stand-in for LayoutModifierElement (outside code): a Compose library name as the UI code calls it; members generated from their callers, plain defaults.
package unnamed;

public class LayoutModifierElement implements standin.compose.AnyModifier {
    public LayoutModifierElement(Object p0, boolean p1) {
    }
}
