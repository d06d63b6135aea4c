/*
 * A single shared instance whose dispose does nothing, which reports no parent and always answers
 * false to childCancelled, for use where a handle or job is required.
 */
package unnamed;

public final class NonDisposableHandle implements Disposable, CoroutineJob {
    public static final NonDisposableHandle INSTANCE = new NonDisposableHandle();

    @Override
    public final void dispose() {
    }

    @Override
    public final boolean childCancelled(Throwable cause) {
        return false;
    }

    @Override
    public final JobKey getParent() {
        return null;
    }

    @Override
    public final String toString() {
        return "NonDisposableHandle";
    }
}
