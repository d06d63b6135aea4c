// Stand-in for StateSource (outside code): a Compose runtime source of change events, as a DisposableEffect body subscribes to it.
package unnamed;

public interface StateSource {
    Events events();

    interface Events {
        void addListener(Runnable listener);

        void removeListener(Runnable listener);
    }
}
