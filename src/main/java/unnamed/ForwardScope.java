package unnamed;

/** The work scope of a forwarding channel: once paused it finishes when its work is done. */
public class ForwardScope {
    public final Object lock = new Object();
    public boolean paused;
    public int active;
    public boolean finished;

    /** Marks the scope finished when it is paused and no work is active. */
    public void tryFinish() {
        synchronized (lock) {
            if (paused && active == 0) {
                finished = true;
            }
        }
    }
}
