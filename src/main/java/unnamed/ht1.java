/*
 * Holds the arguments of either renderDiffView or renderDraftStatus and, chosen by kind, calls
 * that function again with the composer passed in as the first argument.
 */
package unnamed;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * kind 15 and 16 are the restart blocks of HostEditorKt.renderDiffView and renderDraftStatus. Other kinds: body not recovered.
 */
public final class ht1 extends KindLambda {
    public final int changed;
    public final Object a;
    public final Object b;

    public ht1(byte kind, int changed, Object a, Object b) {
        super(kind);
        this.changed = changed;
        this.a = a;
        this.b = b;
    }

    /**
     * Leaves changed at 0, so a call made through this holder passes a mask of just 1.
     */
    public ht1(Object a, Object b, byte kind) {
        super(kind);
        this.changed = 0;
        this.a = a;
        this.b = b;
    }

    @Override
    protected Object call(Object... args) {
        if (args.length == 2 && kind == 15) {
            HostEditorKt.renderDiffView((List) a, (s62) b, ((r51) args[0]), changed | 1);
            return Unit.INSTANCE;
        }
        // Both branches need exactly two arguments; any other count, or any other kind, reaches
        // the throw below.
        if (args.length == 2 && kind == 16) {
            HostEditorKt.renderDraftStatus((DraftRequest) a, (Function0) b, ((r51) args[0]), changed | 1);
            return Unit.INSTANCE;
        }
        throw notRecovered();
    }
}
