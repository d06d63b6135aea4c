// Stand-in for MenuItemRef (outside code): appcompat's menu builder as NetworkHelper's merged roles call it.
package unnamed;

public class MenuItemRef {
    public MenuItemRef rootMenu() {
        return this;
    }

    public void close(boolean allMenus) {
    }
}
