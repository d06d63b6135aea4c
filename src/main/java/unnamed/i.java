package unnamed;

import kotlin.Unit;

/**
 * Built with (text, changed) it is the restart block of HostEditorKt.renderNoteText. Other kinds: body not recovered.
 */
public final class i extends KindLambda {
    public final Object a;
    public final int changed;
    private final boolean restart;

    public i(Object a, int changed) {
        super((byte) 0);
        this.a = a;
        this.changed = changed;
        this.restart = true;
    }

    public i(Object a, byte kind) {
        super(kind);
        this.a = a;
        this.changed = 0;
        this.restart = false;
    }

    @Override
    protected Object call(Object... args) {
        if (restart && args.length == 2) {
            HostEditorKt.renderNoteText((String) a, ((r51) args[0]), changed | 1);
            return Unit.INSTANCE;
        }
        throw notRecovered();
    }
}
