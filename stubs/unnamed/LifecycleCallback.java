// Stand-in for LifecycleCallback (outside code): a lifecycle observer as NetworkHelper's merged roles implement it.
package unnamed;

public interface LifecycleCallback {
    void checkViewCreated(Object owner);
}
