package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import website.sung.mangossh.R;

/**
 * The text of the Mosh server command dialog: the whole command being edited (b), whose edits go to the
 * pending command (c), and under it the help, or the error while the command does not split into words (a).
 */
public final class q91 extends KindLambda {
    public final boolean a;
    public final Object b;
    public final Object c;

    public q91(boolean a, Object b, Object c) {
        super((byte) 0);
        this.a = a;
        this.b = b;
        this.c = c;
    }

    @Override
    protected Object call(Object... args) {
        if (args.length >= 2) {
            standin.compose.ComposerImpl composer = composer(args);
            q92 pending = (q92) c;
            Function1 onChange = text -> {
                pending.setValue(text);
                return Unit.INSTANCE;
            };
            standin.compose.Node field = standin.compose.Widgets.widget("OutlinedTextField", (String) b, onChange,
                    ModifierFactory.testTag(BaseModifier.INSTANCE, "host_editor_mosh_server_command_full"), composer);
            field.props.put("isError", !a);
            standin.compose.Widgets.text(composer, StringResources.getString(a ? R.string.host_editor_mosh_server_command_help
                    : R.string.host_editor_mosh_server_command_error, composer), null);
            return Unit.INSTANCE;
        }
        throw notRecovered();
    }
}
