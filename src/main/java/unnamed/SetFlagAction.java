package unnamed;

import kotlin.jvm.functions.Function0;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class SetFlagAction implements Function0 {
    public final byte variant;
    public final Function0 action;
    public final Function2 callback;
    public final RemoteFileEntry entry;

    public SetFlagAction(Function0 action, Function2 callback, RemoteFileEntry entry, byte variant) {
        this.variant = variant;
        this.action = action;
        this.callback = callback;
        this.entry = entry;
    }

    @Override
    public final Object invoke() {
        // The action always runs before the callback gets the entry's path as a one-item list and
        // the flag: variant 0 passes false (copy), any other variant true (cut), as the view model's
        // copyRemoteSelection(paths, move) takes them.
        switch (this.variant) {
            case 0:
                this.action.invoke();
                this.callback.invoke(ListUtils.listOf(this.entry.path), Boolean.FALSE);
                return Unit.INSTANCE;
            default:
                this.action.invoke();
                this.callback.invoke(ListUtils.listOf(this.entry.path), Boolean.TRUE);
                return Unit.INSTANCE;
        }
    }
}
