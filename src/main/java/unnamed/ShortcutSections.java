package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/** The terminal shortcut parts ContentLambda shows: the shortcut bar and the special-key menu. */
public final class ShortcutSections {
    private ShortcutSections() {
    }

    /**
     * The shortcut bar's visible items (TerminalShortcutItem) in order, each a button with its
     * label override or its action's name, sending the item's action to [dispatcher].
     */
    public static void ShortcutsSection(ActionDispatcher dispatcher, FontState bar, Composer caller, int changed) {
        UiComposer composer = (UiComposer) caller;
        composer.startReplaceGroup(-1208323840);
        for (Object entry : bar.items) {
            TerminalShortcutItem item = (TerminalShortcutItem) entry;
            composer.startMovableGroup(-1208323841, item.id);
            ScreenRows.part(-1208323842, item.visible, () -> ScreenRows.button(
                    ShortcutFormatter.labelFor(item, composer), "terminal_shortcut_" + item.id, true, () -> {
                        dispatcher.invoke(item.action);
                        return Unit.INSTANCE;
                    }, composer), composer);
            composer.end(false);
        }
        composer.end(false);
    }

    /** The special keys, the chosen one marked; a click sends the chosen key to [onSelect]. */
    public static void TabKeyMenu(SpecialKey selected, Function1 onSelect, Composer caller, int changed) {
        UiComposer composer = (UiComposer) caller;
        composer.startReplaceGroup(-1208323843);
        for (SpecialKey key : SpecialKey.ALL) {
            Sections.choice(key.key, key == selected, "terminal_special_key_" + key.key, key, onSelect, composer);
        }
        composer.end(false);
    }
}
