/*
 * Completion node that runs its handler only for the first completion notice it receives,
 * including cancellation. The guard is an atomic compare-and-swap, done through Unsafe, on an int
 * field.
 */
package unnamed;

import kotlin.jvm.functions.Function1;

public final class ResumeOnce extends JobCompletionNode {
    public static final long INVOKED_OFFSET;
    private volatile int _invoked$volatile;
    public final Function1 handler;

    static {
        try {
            // Looks up the offset of _invoked$volatile once for the compare-and-swap in
            // onCompletion; any lookup failure is rethrown unchecked from the static initializer.
            INVOKED_OFFSET = UnsafeAccess.unsafe.objectFieldOffset(ResumeOnce.class.getDeclaredField("_invoked$volatile"));
        } catch (Throwable th) {
            throw sneakyThrow(th);
        }
    }

    public ResumeOnce(Function1 handler) {
        this.handler = handler;
    }

    @Override // unnamed.JobCompletionNode
    public final boolean handlesCancelling() {
        return true;
    }

    @Override // unnamed.JobCompletionNode
    public final void onCompletion(Throwable th) {
        // The handler runs at most once
        if (UnsafeAccess.unsafe.compareAndSwapInt(this, INVOKED_OFFSET, 0, 1)) {
            this.handler.invoke(th);
        }
    }

    /**
     * Rethrows any Throwable without declaring it, through an unchecked generic cast; it never
     * returns normally.
     */
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
