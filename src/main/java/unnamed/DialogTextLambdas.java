package unnamed;

import kotlin.jvm.functions.Function2;

/**
 * Slots of the host editor's dialogs that read the screen state (kinds 0 to 2: the conflict dialog's
 * dismiss button and text, the discard dialog's dismiss button). Their bodies are not in the recovered sources.
 */
public final class DialogTextLambdas implements Function2<Object, Object, Object> {
    public final HostEditorScreenState state;
    public final byte kind;

    public DialogTextLambdas(HostEditorScreenState state, byte kind) {
        this.state = state;
        this.kind = kind;
    }

    @Override
    public Object invoke(Object composer, Object changed) {
        throw new IllegalStateException("DialogTextLambdas kind " + kind + ": body not recovered");
    }
}
