// Stand-in for PopupOwner (outside code): a Compose library name as the UI code calls it; members generated from their callers, plain defaults.
package unnamed;

public interface PopupOwner {
    default boolean getCanCalculatePosition() {
        return false;
    }
}
