package unnamed;

import website.sung.mangossh.session.MoshSession;

/**
 * Ends a mosh session on its own thread: once the exit sequence reached mosh-client it waits for the
 * client to quit, then releases the session's process and handles.
 */
public final class ShutdownRunnable implements Runnable {
    public final boolean exitSequenceDelivered;
    public final MoshSession session;

    public ShutdownRunnable(boolean exitSequenceDelivered, MoshSession session) {
        this.exitSequenceDelivered = exitSequenceDelivered;
        this.session = session;
    }

    @Override
    public final void run() {
        if (this.exitSequenceDelivered) {
            this.session.exitCode();
        }
        this.session.releaseResources();
    }
}
