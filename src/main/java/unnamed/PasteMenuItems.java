/*
 * Builds the paste menu's single button, whose click first sets menuExpanded to false and then
 * runs onPaste. The scope and changed arguments are not read.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function3;

/**
 * The paste menu's content (PinEntryKt.PinProgressIndicator, variant 10): one Paste item that
 * closes the menu and then pastes.
 */
public final class PasteMenuItems implements Function3<Object, Object, Object, Unit> {
    public final q92 menuExpanded;
    public final Function0 onPaste;
    public final String pasteLabel;
    public final byte variant;

    public PasteMenuItems(q92 menuExpanded, Function0 onPaste, String pasteLabel, byte variant) {
        this.menuExpanded = menuExpanded;
        this.onPaste = onPaste;
        this.pasteLabel = pasteLabel;
        this.variant = variant;
    }

    @Override
    public Unit invoke(Object scope, Object composer, Object changed) {
        // The menu flag is set to false before onPaste runs, so the menu is already closing while
        // the paste is handled.
        Function0 paste = () -> {
            menuExpanded.setValue(Boolean.FALSE);
            onPaste.invoke();
            return Unit.INSTANCE;
        };
        ScreenRows.button(pasteLabel, "pin_paste", true, paste, (UiComposer) composer);
        return Unit.INSTANCE;
    }
}
