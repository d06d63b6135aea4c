/*
 * Sets the accessibility semantics of the progress dots: countDescription is always applied, and
 * the paste action is added on top only while paste is enabled.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

/**
 * Semantics of PinEntryKt.PinProgressIndicator: the digit count as its description, and a paste
 * action under pasteLabel while paste is enabled.
 */
public final class PinProgressHandler implements Function1<Object, Unit> {
    public final String countDescription;
    public final boolean pasteEnabled;
    public final String pasteLabel;
    public final Function0 onPaste;

    public PinProgressHandler(String countDescription, boolean pasteEnabled, String pasteLabel, Function0 onPaste) {
        this.countDescription = countDescription;
        this.pasteEnabled = pasteEnabled;
        this.pasteLabel = pasteLabel;
        this.onPaste = onPaste;
    }

    @Override
    public Unit invoke(Object receiver) {
        SemanticsProps.setDescription(receiver, countDescription);
        // While pasteEnabled is false no paste action is registered at all, rather than a disabled
        // one.
        if (pasteEnabled) {
            SemanticsProps.setPasteAction(receiver, pasteLabel, onPaste);
        }
        return Unit.INSTANCE;
    }
}
