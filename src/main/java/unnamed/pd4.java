package unnamed;

import kotlin.Unit;

/**
 * The dismiss buttons of HostEditorKt's dialogs, each closing its dialog through the state it captures:
 * kind 8 the Mosh command dialog (its pending command a, set back to null), kind 9 the agent keys
 * dialog (its expanded flag a, set false).
 */
public final class pd4 extends KindLambda {
    public final Object a;

    public pd4(Object a, byte kind) {
        super(kind);
        this.a = a;
    }

    @Override
    protected Object call(Object... args) {
        if ((kind == 8 || kind == 9) && args.length >= 2) {
            q92 state = (q92) a;
            Object closed = kind == 8 ? null : Boolean.FALSE;
            textButton(() -> {
                state.setValue(closed);
                return Unit.INSTANCE;
            }, kind == 8 ? "host_editor_mosh_server_command_cancel" : "host_editor_agent_keys_cancel",
                    StringResources.getString(website.sung.mangossh.R.string.common_cancel, composer(args)), true, composer(args));
            return Unit.INSTANCE;
        }
        throw notRecovered();
    }
}
