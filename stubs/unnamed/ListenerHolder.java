// Stand-in for ListenerHolder (outside code): androidx customview's PoolingContainerListenerHolder: the listeners run when a view leaves its pooling container.
package unnamed;

import java.util.ArrayList;

public class ListenerHolder {
    public final ArrayList<Runnable> listeners = new ArrayList<>();

    public void addListener(Runnable listener) {
        listeners.add(listener);
    }

    public void removeListener(Runnable listener) {
        listeners.remove(listener);
    }

    public void onRelease() {
        for (int i = listeners.size() - 1; i >= 0; i--) {
            listeners.get(i).run();
        }
    }
}
