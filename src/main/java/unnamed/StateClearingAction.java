/*
 * Callback taking a SessionRecord: it clears the captured state and then forwards the record to
 * one TsnetActions action chosen by actionId. Id 0 goes to disconnectAction, 1 to restartAction,
 * and any other value to closeAction.
 */
package unnamed;

import kotlin.jvm.functions.Function1;
import kotlin.Unit;

public final class StateClearingAction implements Function1 {
    public final byte actionId;
    public final TsnetActions holder;
    public final MutableValue state;

    public StateClearingAction(TsnetActions holder, MutableValue state, byte actionId) {
        this.actionId = actionId;
        this.holder = holder;
        this.state = state;
    }

    @Override
    public final Object invoke(Object p0) {
        byte id = this.actionId;
        Unit unit = Unit.INSTANCE;
        MutableValue state = this.state;
        TsnetActions holder = this.holder;
        SessionRecord repo = (SessionRecord) p0;
        // A null record throws NullPointerException from getClass before the state is cleared or
        // any action runs. On each path the state is set to null before the action is invoked, so
        // the action already sees it cleared.
        switch (id) {
            case 0:
                repo.getClass();
                state.setValue(null);
                holder.disconnectAction.invoke(repo);
                break;
            case 1:
                repo.getClass();
                state.setValue(null);
                holder.restartAction.invoke(repo);
                break;
            default:
                repo.getClass();
                state.setValue(null);
                holder.closeAction.invoke(repo);
                break;
        }
        return unit;
    }
}
