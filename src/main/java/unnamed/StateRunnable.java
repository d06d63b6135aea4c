/*
 * Runnable that calls setState on its target with a code fixed at construction, narrowed from int
 * to byte, so 200 becomes -56.
 */
package unnamed;

public final class StateRunnable implements Runnable {
    public final StateTarget target;
    public final byte code;

    public StateRunnable(StateTarget stateTarget, int i) {
        this.target = stateTarget;
        this.code = (byte) i;
    }

    @Override
    public final void run() {
        this.target.setState(this.code);
    }
}
