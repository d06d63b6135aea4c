// Stand-in for the Compose runtime (outside code): an object told when a remembered slot enters or leaves the composition.
package standin.compose;

public interface RememberObserver {
    void onRemembered();

    void onForgotten();
}
