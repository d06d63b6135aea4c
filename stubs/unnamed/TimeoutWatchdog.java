// Stand-in for TimeoutWatchdog (outside code): okio's AsyncTimeout; when a timed operation overruns, okio's watchdog thread calls timedOut, which hands on to onTimeout.
package unnamed;

import okio.AsyncTimeout;

public abstract class TimeoutWatchdog extends AsyncTimeout {
    /** Called on the watchdog thread once the deadline or timeout has passed. */
    public abstract void onTimeout();

    @Override
    protected void timedOut() {
        onTimeout();
    }
}
