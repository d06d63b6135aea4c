// Stand-in for MainDispatcherHolder (outside code): the holder of kotlinx.coroutines' Dispatchers instance.
package unnamed;

public final class MainDispatcherHolder {
    private MainDispatcherHolder() {
    }

    public static final DispatcherInstance INSTANCE = new DispatcherInstance();
}
