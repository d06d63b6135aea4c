// Stand-in for MenuItemBuilder (outside code): a Compose library name as the UI code calls it; members generated from their callers, plain defaults.
package unnamed;

public class MenuItemBuilder {
    public java.util.List items = new java.util.ArrayList();

    public Object render(Object p0, Object p1, int p2) {
        return standin.compose.Mods.orNull("MenuItemBuilder.render", p0, p1, p2);
    }
}
