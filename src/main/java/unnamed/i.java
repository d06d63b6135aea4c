package unnamed;

import kotlin.Unit;

/**
 * Built with (text, changed) it is the restart block of HostEditorKt.renderNoteText; kind 5 is the Mosh
 * server command field's label. Other kinds: body not recovered.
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
        // kind 5: the label of the Mosh server command field (a holds the arguments it shows).
        if (!restart && kind == 5 && args.length >= 2) {
            standin.compose.Widgets.text(composer(args), StringResources.getString(website.sung.mangossh.R.string.host_editor_mosh_server_command,
                    composer(args)), null);
            return Unit.INSTANCE;
        }
        throw notRecovered();
    }
}
