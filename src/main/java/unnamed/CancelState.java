/*
 * Holds an optional CancellationException as its cause; the two shared instances are built when
 * the class loads, and both stay null if b1.i is set.
 */
package unnamed;

import java.util.concurrent.CancellationException;

public final class CancelState {
    public static CancelState UNFLAGGED;
    public static CancelState FLAGGED;
    public final CancellationException cause;

    // Shared instances are left unset when b1.i is enabled.
    static {
        if (b1.i) {
            UNFLAGGED = null;
            FLAGGED = null;
        } else {
            UNFLAGGED = new CancelState(false, null);
            FLAGGED = new CancelState(true, null);
        }
    }

    public CancelState(boolean flag, CancellationException cancellationException) {
        this.cause = cancellationException;
    }
}
