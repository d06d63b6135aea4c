/*
 * Singleton operator that builds LayoutModifierElement instances. apply chains an element built
 * from the inspector info (flag false) onto the given modifier. defaultAction returns an element
 * on SharedConstants.CENTER (flag true) on its own, without chaining it.
 */
package unnamed;

public final class OperatorProvider implements Operator {
    public static final OperatorProvider INSTANCE = new OperatorProvider();

    @Override
    public final Modifier apply(Modifier modifier, InspectorInfo inspectorInfo) {
        LayoutModifierElement layoutModifierElement = new LayoutModifierElement(inspectorInfo, false);
        return modifier.then(layoutModifierElement);
    }

    public final Modifier defaultAction() {
        LayoutModifierElement layoutModifierElement = new LayoutModifierElement(SharedConstants.CENTER, true);
        return layoutModifierElement;
    }
}
