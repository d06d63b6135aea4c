/*
 * Performs one text-menu operation on a single TextMenuController, chosen by the kind byte: close
 * the menu, cut, copy, paste, select all, scroll to the controller's range position, or focus and
 * show the keyboard. Kinds 0 and 4 both close through FlowKt.close and return Unit. Every other
 * kind returns Boolean.TRUE after its call.
 */
package unnamed;

import kotlin.jvm.functions.Function0;
import kotlin.Unit;

public final class ControllerAction implements Function0 {
    public final byte kind;

    public final TextMenuController controller;

    public ControllerAction(TextMenuController textMenuController, byte b2) {
        this.kind = b2;
        this.controller = textMenuController;
    }

    @Override // unnamed.Task
    public final Object invoke() {
        Unit unit = Unit.INSTANCE;
        TextMenuController textMenuController = this.controller;
        switch (this.kind) {
            case 0:
                FlowKt.close(textMenuController);
                return unit;
            case 1:
                textMenuController.selection.cut(true);
                return Boolean.TRUE;
            case 2:
                textMenuController.selection.copy(true);
                return Boolean.TRUE;
            case 3:
                textMenuController.selection.paste();
                return Boolean.TRUE;
            case 4:
                FlowKt.close(textMenuController);
                return unit;
            case 5:
                textMenuController.selection.selectAll();
                return Boolean.TRUE;
            case 6:
                // Scrolls the session's scroll host to the position stored in the controller's
                // range.
                ScrollHost scrollHost = textMenuController.session.scrollHost;
                int position = textMenuController.range.position;
                scrollHost.owner.scroller.scrollTo(position);
                return Boolean.TRUE;
            default:
                // A single invoke does at most one of two steps. Without focus it only requests
                // focus. Already focused and not read-only, it shows the keyboard. So showing the
                // keyboard on an unfocused field takes a second invoke.
                FocusSession focusSession = textMenuController.session;
                FocusRequesterState focusRequesterState = textMenuController.focusRequester;
                boolean readOnly = textMenuController.readOnly;
                if (!focusSession.hasFocus()) {
                    FocusRequesterState.requestFocus(focusRequesterState);
                } else if (!readOnly) {
                    TextInputSession inputSession = focusSession.inputSession;
                    // A null input session leaves nothing to show the keyboard on, so the call is
                    // skipped.
                    if (inputSession != null) {
                        ((TextInputSessionImpl) inputSession).showKeyboard();
                    }
                }
                return Boolean.TRUE;
        }
    }
}
