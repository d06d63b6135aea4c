package unnamed;

import kotlin.Unit;

/**
 * kind 0 is the restart block of HostEditorKt.renderLabeledTooltip. Other kinds: body not recovered.
 */
public final class ws extends KindLambda {
    public final Object a;
    public final Object b;
    public final Object c;
    public final Object d;
    public final int changed;

    public ws(Object a, Object b, Object c, Object d, int changed, byte kind) {
        super(kind);
        this.a = a;
        this.b = b;
        this.c = c;
        this.d = d;
        this.changed = changed;
    }

    @Override
    protected Object call(Object... args) {
        if (kind == 0 && args.length == 2) {
            HostEditorKt.renderLabeledTooltip((qm4) a, (q92) b, (s62) c, (o60) d, ((r51) args[0]), changed | 1);
            return Unit.INSTANCE;
        }
        throw notRecovered();
    }
}
