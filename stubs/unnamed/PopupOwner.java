// Stand-in for PopupOwner (outside code): a Compose library name as the UI code calls it; members generated from their callers, plain defaults.
package unnamed;

public interface PopupOwner {
    default boolean getCanCalculatePosition() {
        return false;
    }

    /** PopupLayout.popupContentSize: the measured size of the popup's content (the stand-in measures nothing). */
    default void setPopupContentSize(Object size) {
    }

    /** PopupLayout.updatePosition: places the popup again from its sizes (the stand-in places nothing). */
    default void updatePosition() {
    }
}
