// Stand-in for DispatcherDefaults (outside code): kotlinx.coroutines' Dispatchers holder; DEFAULT is Dispatchers.Default.
package unnamed;

public final class DispatcherDefaults {
    private DispatcherDefaults() {
    }

    public static final DispatcherContext DEFAULT = new DispatcherContext(kotlinx.coroutines.Dispatchers.getDefault());
}
