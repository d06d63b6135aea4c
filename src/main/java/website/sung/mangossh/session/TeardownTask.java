package website.sung.mangossh.session;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/** Kind 2, the only kind: ends the session's mosh-client process. */
public final class TeardownTask implements Function0 {
    public final MoshSession session;

    public TeardownTask(MoshSession session, byte kind) {
        this.session = session;
    }

    @Override
    public final Object invoke() {
        android.os.Process.killProcess(this.session.pid);
        return Unit.INSTANCE;
    }
}
