// Stand-in for ViewOwner (outside code): appcompat's submenu, with its parent menu and its item.
package unnamed;

public class ViewOwner extends MenuItemRef {
    public MenuItemRef parentMenu;
    public MenuItemState menuItem;
}
