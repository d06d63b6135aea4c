package unnamed;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;

/**
 * The task TaskRunner kind 7 launches with the terminal's clipboard actions and lines. What the decompiled
 * lambda (its case 13) did with them is not in the project; this stand-in keeps both and finishes at once.
 */
public final class SuspendTask implements Function2 {
    public final TerminalActions actions;
    public final ActionTarget target;
    public final byte kind;

    public SuspendTask(TerminalActions actions, ActionTarget target, Continuation completion, byte kind) {
        this.actions = actions;
        this.target = target;
        this.kind = kind;
    }

    @Override
    public Object invoke(Object scope, Object continuation) {
        return Unit.INSTANCE;
    }
}
