package unnamed;

/** A releasable resource; release runs its release action once. */
public class ResourceImpl implements ResourceRef {
    private final Runnable onRelease;
    private boolean released;

    public ResourceImpl(Runnable onRelease) {
        this.onRelease = onRelease;
    }

    public void release() {
        synchronized (this) {
            if (released) {
                return;
            }
            released = true;
        }
        if (onRelease != null) {
            onRelease.run();
        }
    }
}
