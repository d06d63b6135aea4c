// Stand-in for LifecycleLocals (outside code): a Compose library name as the UI code calls it; members generated from their callers, plain defaults.
package unnamed;

public final class LifecycleLocals {
    private LifecycleLocals() {
    }

    public static unnamed.hn0 owner = standin.compose.Locals.LIFECYCLE_OWNER;
}
