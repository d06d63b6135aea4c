/*
 * One holder class serves three section restart blocks that all take the same pair of arguments,
 * the editor and a list; kind picks which section is called again.
 */
package unnamed;

import java.util.List;

import kotlin.Unit;

/**
 * kinds 0, 1 and 2 are the restart blocks of HostEditorKt.renderMoshSection, renderAgentSection and renderStartupSection. Other kinds: body not recovered.
 */
public final class n91 extends KindLambda {
    public final Object a;
    public final Object b;
    public final int changed;

    public n91(Object a, Object b, int changed, byte kind) {
        super(kind);
        this.a = a;
        this.b = b;
        this.changed = changed;
    }

    @Override
    protected Object call(Object... args) {
        // The count is checked before the kind, so a two-argument call whose kind is outside 0 to
        // 2 still ends at the throw below.
        if (args.length == 2) {
            if (kind == 0) {
                // Each branch adds bit 0 to changed, so 8 becomes 9.
                HostEditorKt.renderMoshSection((HostEditorController) a, (List) b, ((r51) args[0]), changed | 1);
                return Unit.INSTANCE;
            }
            if (kind == 1) {
                HostEditorKt.renderAgentSection((HostEditorController) a, (List) b, ((r51) args[0]), changed | 1);
                return Unit.INSTANCE;
            }
            if (kind == 2) {
                HostEditorKt.renderStartupSection((HostEditorController) a, (List) b, ((r51) args[0]), changed | 1);
                return Unit.INSTANCE;
            }
        }
        throw notRecovered();
    }
}
