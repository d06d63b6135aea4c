/*
 * Composes one dialog text button for the action it holds, and the kind picks which. It is invoked
 * as a composable body with a composer and change flags, skips itself when the composer allows,
 * and otherwise builds a text label and passes it, with the action, to a text button.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import website.sung.mangossh.R;

/**
 * Dialog buttons around one action: kind 7 is a choice dialog's cancel button; kind 3 is the host editor's
 * discard dialog's confirm button (Discard: the editor closes without saving).
 */
public final class DialogButtonLambdas implements Function2<Object, Object, Object> {
    public final Function0<Object> action;
    public final byte kind;

    public DialogButtonLambdas(Function0<Object> action, byte kind) {
        this.action = action;
        this.kind = kind;
    }

    @Override
    public Object invoke(Object composer, Object changed) {
        // Only kinds 7 and 3 have a body; any other kind throws before the composer is touched.
        if (kind != 7 && kind != 3) {
            throw new IllegalStateException("DialogButtonLambdas kind " + kind + ": body not recovered");
        }
        UiComposer c = (UiComposer) composer;
        // The composer may skip the body, judged from the low two bits of the caller's flags; when
        // it does, the else branch skips to the group's end.
        if (c.shouldExecute(((Integer) changed) & 1, (((Integer) changed) & 3) != 2)) {
            // Kind 3 reads the Discard string and kind 7 the Cancel string; the label is read once
            // here, and the content lambda captures it.
            String label = ResourceHelpers.stringRes(kind == 3 ? R.string.editor_discard : R.string.common_cancel, c);
            Object content = new standin.compose.LambdaImpl(0, false,
                    (kotlin.jvm.functions.Function3<Object, Object, Object, Object>) (scope, inner, flags) -> {
                        standin.compose.Widgets.text(inner, label, null);
                        return Unit.INSTANCE;
                    });
            // Only the discard button gets the "host_editor_discard" test tag; the button is
            // enabled and runs action when clicked.
            ModifierUtils.textButton(action, kind == 3 ? ModifierFactory.testTag(EmptyModifier.instance, "host_editor_discard") : EmptyModifier.instance, true, null, null, null, content, c, 0, 0);
        } else {
            c.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
