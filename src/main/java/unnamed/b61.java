package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * kind 1: the edits of the Mosh server command field, which shows the arguments of "mosh-server new": the
 * command setter (a) gets "mosh-server new" with the arguments typed, or null (the default command) for
 * blank ones.
 */
public final class b61 extends KindLambda {
    public final Object a;

    public b61(Object a, byte kind) {
        super(kind);
        this.a = a;
    }

    @Override
    protected Object call(Object... args) {
        if (kind == 1 && args.length == 1) {
            String arguments = args[0].toString();
            ((Function1) a).invoke(arguments.trim().isEmpty() ? null : "mosh-server new " + arguments);
            return Unit.INSTANCE;
        }
        throw notRecovered();
    }
}
