/*
 * Calls renderEditorRow again with the five captured values cast back to their types whenever the
 * composer restarts that row.
 */
package unnamed;

import kotlin.Unit;

/**
 * Restart block of HostEditorKt.renderEditorRow.
 */
public final class us extends KindLambda {
    public final Object a;
    public final Object b;
    public final Object c;
    public final Object d;
    public final Object e;
    public final int changed;

    public us(Object a, Object b, Object c, Object d, Object e, int changed) {
        super((byte) 0);
        this.a = a;
        this.b = b;
        this.c = c;
        this.d = d;
        this.e = e;
        this.changed = changed;
    }

    @Override
    protected Object call(Object... args) {
        if (args.length == 2) {
            // Only the composer argument is read; changed gets bit 0 set, so 10 goes in as 11.
            HostEditorKt.renderEditorRow((om4) a, (o60) b, (qm4) c, (s62) d, (o60) e, ((r51) args[0]), changed | 1);
            return Unit.INSTANCE;
        }
        throw notRecovered();
    }
}
