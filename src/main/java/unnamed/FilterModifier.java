/*
 * Singleton transform that appends a LayoutWeightModifier built with 1.0f and true to whatever
 * modifier it is given.
 */
package unnamed;

public final class FilterModifier implements ModifierTransform {
    public static final FilterModifier INSTANCE = new FilterModifier();

    @Override
    public final Modifier apply(Modifier modifier) {
        return modifier.then(new LayoutWeightModifier(1.0f, true));
    }
}
