package unnamed;

import java.util.List;

import kotlin.Unit;

/**
 * The jump hosts' setter of the host editor (kind 0): the editor (a) takes its draft with the jump hosts
 * given (saved host ids, in order).
 */
public final class l91 extends KindLambda {
    public final Object a;

    public l91(Object a, byte kind) {
        super(kind);
        this.a = a;
    }

    @Override
    protected Object call(Object... args) {
        if (kind == 0 && args.length == 1) {
            HostEditorController editor = (HostEditorController) a;
            editor.update(editor.getState().withJumpHosts((List<String>) args[0]));
            return Unit.INSTANCE;
        }
        throw notRecovered();
    }
}
