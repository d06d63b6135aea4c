// Stand-in for LifecycleRegistry (outside code): androidx lifecycle's LifecycleRegistry as the UI code calls it: its current state and its observers.
package unnamed;

import java.util.ArrayList;
import java.util.List;

public class LifecycleRegistry {
    public LifecycleState currentState = LifecycleState.INITIALIZED;
    public final List<Object> observers = new ArrayList<>();

    public void addObserver(Object observer) {
        observers.add(observer);
    }

    public void removeObserver(Object observer) {
        observers.remove(observer);
    }
}
