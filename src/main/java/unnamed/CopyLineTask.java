package unnamed;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;

/** Launched by the "Copy Line" action: puts the line's text on the clipboard. */
public final class CopyLineTask implements Function2 {
    public final TerminalActions actions;
    public final String text;
    public final byte kind;

    public CopyLineTask(TerminalActions actions, String text, Continuation completion, byte kind) {
        this.actions = actions;
        this.text = text;
        this.kind = kind;
    }

    @Override
    public Object invoke(Object scope, Object continuation) {
        actions.setText(text);
        return Unit.INSTANCE;
    }
}
