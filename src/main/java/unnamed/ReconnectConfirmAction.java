package unnamed;

import kotlin.jvm.functions.Function1;

/**
 * The click handler of the terminal's reconnect confirmation button (ComposeLambda2 kind 6) with
 * what it captures; its body is not in the recovered sources.
 */
public final class ReconnectConfirmAction extends KindLambda {
    public final Function1 callback;
    public final boolean flag;
    public final MutableValue stateProvider;

    public ReconnectConfirmAction(Function1 callback, boolean flag, MutableValue stateProvider) {
        super((byte) 0);
        this.callback = callback;
        this.flag = flag;
        this.stateProvider = stateProvider;
    }
}
