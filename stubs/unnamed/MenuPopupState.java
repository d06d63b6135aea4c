// Stand-in for MenuPopupState (outside code): appcompat's menu popup helper: its menu and its presenter callback.
package unnamed;

public class MenuPopupState {
    public MenuItemRef menu;
    public ParentCallback callback;
}
