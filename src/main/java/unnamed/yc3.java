package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * kind 4 is the restart block of HostEditorKt.renderToggleRow. Other kinds: body not recovered.
 */
public final class yc3 extends KindLambda {
    public final Object a;
    public final Object b;
    public final Object c;
    public final boolean d;
    public final int changed;

    public yc3(Object a, Object b, Object c, boolean d) {
        super((byte) 0);
        this.a = a;
        this.b = b;
        this.c = c;
        this.d = d;
        this.changed = 0;
    }

    public yc3(Object a, boolean d, Object b, Object c, int changed, byte kind) {
        super(kind);
        this.a = a;
        this.b = b;
        this.c = c;
        this.d = d;
        this.changed = changed;
    }

    @Override
    protected Object call(Object... args) {
        if (kind == 4 && args.length == 2) {
            HostEditorKt.renderToggleRow((DraftRevision) a, d, (Function0) b, (Function0) c, ((r51) args[0]), changed | 1);
            return Unit.INSTANCE;
        }
        throw notRecovered();
    }
}
