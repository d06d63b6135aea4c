package unnamed;

import java.util.ArrayList;
import java.util.Set;
import kotlin.jvm.functions.Function1;

/**
 * Terminal composables that ComposeLambda2 calls (kinds 5 to 7): the modifier rows and modifier
 * shortcut lists, and the reconnect confirmation button's content. Their bodies are not in the
 * recovered sources, so each fails when called.
 */
public final class ShortcutModifierLists {
    private ShortcutModifierLists() {
    }

    /** The content lambda of the reconnect confirmation button. */
    public static final KindLambda RECONNECT_CONFIRM_CONTENT = new Content((byte) 0);

    public static void modifierRow(ArrayList modifiers, boolean flag, Function1 toggleModifier, Object composer, int changed) {
        throw new IllegalStateException("ShortcutModifierLists.modifierRow: body not recovered");
    }

    public static void ModifierShortcutsList(Set modifiers, boolean flag, Function1 toggleModifier, Object composer, int changed) {
        throw new IllegalStateException("ShortcutModifierLists.ModifierShortcutsList: body not recovered");
    }

    private static final class Content extends KindLambda {
        Content(byte kind) {
            super(kind);
        }
    }
}
