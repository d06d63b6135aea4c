package unnamed;

import java.util.Collections;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import website.sung.mangossh.R;

/**
 * The confirm button of the agent keys dialog (kind 0): the keys chosen in the dialog (b) go to the
 * selection's setter (a) and the dialog closes (c, its expanded flag, set false).
 */
public final class s91 extends KindLambda {
    public final Object a;
    public final Object b;
    public final Object c;

    public s91(Object a, Object b, Object c, byte kind) {
        super(kind);
        this.a = a;
        this.b = b;
        this.c = c;
    }

    @Override
    protected Object call(Object... args) {
        if (kind == 0 && args.length >= 2) {
            textButton(() -> {
                List chosen = (List) ((q92) b).getValue();
                ((Function1) a).invoke(chosen == null ? Collections.emptyList() : chosen);
                ((q92) c).setValue(Boolean.FALSE);
                return Unit.INSTANCE;
            }, "host_editor_agent_keys_confirm", StringResources.getString(R.string.common_ok, composer(args)), true, composer(args));
            return Unit.INSTANCE;
        }
        throw notRecovered();
    }
}
