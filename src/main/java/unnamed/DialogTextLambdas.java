package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import website.sung.mangossh.R;

/**
 * Slots of the host editor's dialogs that read the editor (kinds 0 to 2: the conflict dialog's dismiss button
 * and text, the discard dialog's dismiss button). Kind 2, Cancel, hides the discard dialog and keeps editing;
 * the conflict dialog's slots are not in the recovered sources (nothing opens that dialog).
 */
public final class DialogTextLambdas implements Function2<Object, Object, Object> {
    public final HostEditorController state;
    public final byte kind;

    public DialogTextLambdas(HostEditorController state, byte kind) {
        this.state = state;
        this.kind = kind;
    }

    @Override
    public Object invoke(Object composer, Object changed) {
        if (kind != 2) {
            throw new IllegalStateException("DialogTextLambdas kind " + kind + ": body not recovered");
        }
        standin.compose.Widgets.widget("TextButton", (kotlin.jvm.functions.Function0<Object>) () -> {
            state.discardVisible.setValue(false);
            return Unit.INSTANCE;
        }, ModifierFactory.testTag(null, "host_editor_keep_editing"), StringResources.getString(R.string.common_cancel, composer), composer);
        return Unit.INSTANCE;
    }
}
