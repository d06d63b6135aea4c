// Stand-in for LoadTracker (outside code): the emoji loader's state (1 = loaded) and its load callbacks.
package unnamed;

public class LoadTracker {
    private static final LoadTracker INSTANCE = new LoadTracker();

    public static LoadTracker get() {
        return INSTANCE;
    }

    public int state() {
        return 1;
    }

    public void register(Object callback) {
    }
}
