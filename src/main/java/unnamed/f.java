package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import website.sung.mangossh.R;

/**
 * kind 7: the buttons under the Mosh server command field: Edit opens the dialog on the whole command (b, or the
 * default one while it is unset) through the pending command (a); Default, while a command is set, hands null
 * (the default command) to the setter (c).
 */
public final class f extends KindLambda {
    public final Object a;
    public final Object b;
    public final Object c;

    public f(Object a, Object b, Object c, byte kind) {
        super(kind);
        this.a = a;
        this.b = b;
        this.c = c;
    }

    @Override
    protected Object call(Object... args) {
        if (kind == 7 && args.length >= 2) {
            standin.compose.ComposerImpl composer = composer(args);
            String command = (String) b;
            textButton(() -> {
                ((q92) a).setValue(command != null ? command : "mosh-server new -s -c 256 -l LANG=C.UTF-8");
                return Unit.INSTANCE;
            }, "host_editor_mosh_server_command_edit", StringResources.getString(R.string.common_edit, composer), true, composer);
            composer.startReplaceGroup(command != null ? 1 : 0);
            if (command != null) {
                textButton(() -> {
                    ((Function1) c).invoke(null);
                    return Unit.INSTANCE;
                }, "host_editor_mosh_server_command_default", StringResources.getString(R.string.host_policy_inherited, composer), true, composer);
            }
            composer.end(false);
            return Unit.INSTANCE;
        }
        throw notRecovered();
    }
}
