// Stand-in for MenuItemState (outside code): appcompat's menu item.
package unnamed;

public class MenuItemState {
}
