package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

/**
 * kinds 5 and 22 are the restart blocks of HostEditorKt.renderKeyedContent and renderMoshCommandField. Other kinds: body not recovered.
 */
public final class zy1 extends KindLambda {
    public final int changed;
    public final Object a;
    public final Object b;

    public zy1(byte kind, int changed, Object a, Object b) {
        super(kind);
        this.changed = changed;
        this.a = a;
        this.b = b;
    }

    @Override
    protected Object call(Object... args) {
        if (args.length == 2 && kind == 5) {
            HostEditorKt.renderKeyedContent((s62) a, (Function2) b, ((r51) args[0]), changed | 1);
            return Unit.INSTANCE;
        }
        if (args.length == 2 && kind == 22) {
            HostEditorKt.renderMoshCommandField((String) a, (Function1) b, ((r51) args[0]), changed | 1);
            return Unit.INSTANCE;
        }
        throw notRecovered();
    }
}
