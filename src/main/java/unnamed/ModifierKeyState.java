package unnamed;

import java.util.Collections;
import java.util.LinkedHashSet;
import java.util.Set;

/**
 * The modifiers latched on the extra-keys bar. A tapped modifier applies to the next key or text
 * sent to the terminal and is then released (reset); tapping it again releases it at once.
 */
public final class ModifierKeyState {
    public final MutableFlag active = MathUtils.stateOf(Collections.emptySet());

    public final Set getActiveModifiers() {
        return (Set) this.active.getValue();
    }

    public final void toggle(SortableItem modifier) {
        LinkedHashSet next = new LinkedHashSet(getActiveModifiers());
        if (!next.remove(modifier)) {
            next.add(modifier);
        }
        this.active.setValue(Collections.unmodifiableSet(next));
    }

    public final void reset() {
        if (!getActiveModifiers().isEmpty()) {
            this.active.setValue(Collections.emptySet());
        }
    }
}
