// Stand-in for Compose UI (outside code): a Modifier, under every renamed name the UI code uses for it.
package standin.compose;

import java.util.Collections;
import java.util.List;

/** Every modifier object is all the renamed Modifier types at once; then/c chain two modifiers. */
public interface AnyModifier extends unnamed.s62, unnamed.p62, unnamed.Modifier, unnamed.UiModifier, unnamed.MagnifierFactory, unnamed.ModifierChain, unnamed.ColorScheme3, unnamed.FillModifier, unnamed.ww0, unnamed.ThemeTokens {
    @Override
    default AnyModifier then(Object other) {
        return ModChain.concat(this, other);
    }

    @Override
    default AnyModifier c(Object other) {
        return ModChain.concat(this, other);
    }

    /** The elements of this modifier, outermost first. */
    default List<Object> elements() {
        return Collections.singletonList(this);
    }
}
