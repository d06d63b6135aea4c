package unnamed;

/**
 * Calls {@code k(index)} on the {@link xi} held by {@code holder}, if there is one.
 */
public final class IndexedRunnable implements Runnable {
    public final eq4 holder;
    public final int index;

    public IndexedRunnable(final eq4 holder, final int index) {
        this.holder = holder;
        this.index = index;
    }

    @Override
    public final void run() {
        // holder.g is read once per run; when it is null, k is not called.
        xi state = (xi) holder.g;
        if (state != null) {
            state.k(index);
        }
    }
}
