package unnamed;

import kotlin.jvm.functions.Function0;

/**
 * When the PIN was last confirmed, and in which unlocked period. The FIVE_MINUTES mode lets
 * requests through while both still hold.
 */
public final class ReauthWindow {
    public final AppState appState;
    public final Function0 clock;
    public long sessionTimestamp;
    public Long lastAuthTime;

    public ReauthWindow(AppState appState) {
        this.appState = appState;
        this.clock = new LockAction(null, (byte) 0);
        this.sessionTimestamp = -1L;
    }

    public final void record() {
        this.lastAuthTime = ((Number) this.clock.invoke()).longValue();
        this.sessionTimestamp = this.appState.timestamp;
    }
}
