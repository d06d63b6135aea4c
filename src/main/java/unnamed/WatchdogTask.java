package unnamed;

/** Kind 13: the deferred input restart of a terminal view: restarts input and shows the keyboard. */
public final class WatchdogTask implements Runnable {
    public final Object target;
    public final byte kind;

    public WatchdogTask(Object target, byte kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public final void run() {
        TerminalView view = (TerminalView) this.target;
        if (!view.restartPending) {
            return;
        }
        view.restartPending = false;
        view.onRestartInput.invoke(view);
        view.onCursorChange.invoke(view);
    }
}
