package unnamed;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * kind 19 is the restart block of HostEditorKt.renderAgentKeysSection. Other kinds: body not recovered.
 */
public final class t91 extends KindLambda {
    public final Object a;
    public final Object b;
    public final Object c;
    public final int changed;

    public t91(Object a, Object b, Object c, byte kind) {
        super(kind);
        this.a = a;
        this.b = b;
        this.c = c;
        this.changed = 0;
    }

    public t91(Object a, Object b, Object c, int changed, byte kind) {
        super(kind);
        this.a = a;
        this.b = b;
        this.c = c;
        this.changed = changed;
    }

    @Override
    protected Object call(Object... args) {
        if (kind == 19 && args.length == 2) {
            HostEditorKt.renderAgentKeysSection((List) a, (List) b, (Function1) c, ((r51) args[0]), changed | 1);
            return Unit.INSTANCE;
        }
        throw notRecovered();
    }
}
