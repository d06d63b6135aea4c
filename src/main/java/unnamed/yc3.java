package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * kind 0 is the Mosh server command dialog's confirm button, kind 4 the restart block of
 * HostEditorKt.renderToggleRow. Other kinds: body not recovered.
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
        // kind 0: the confirm button of the Mosh server command dialog, enabled while the pending command (b)
        // splits into words (d): the command setter (a) takes it and the dialog closes (c, set back to null).
        if (kind == 0 && args.length >= 2) {
            textButton(() -> {
                ((kotlin.jvm.functions.Function1) a).invoke(b);
                ((q92) c).setValue(null);
                return Unit.INSTANCE;
            }, "host_editor_mosh_server_command_confirm",
                    StringResources.getString(website.sung.mangossh.R.string.common_ok, composer(args)), d, composer(args));
            return Unit.INSTANCE;
        }
        if (kind == 4 && args.length == 2) {
            HostEditorKt.renderToggleRow((DraftRevision) a, d, (Function0) b, (Function0) c, ((r51) args[0]), changed | 1);
            return Unit.INSTANCE;
        }
        throw notRecovered();
    }
}
