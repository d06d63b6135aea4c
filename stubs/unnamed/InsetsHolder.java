// Stand-in for InsetsHolder (outside code): Compose foundation's window insets holder of the current view: its two insets.
package unnamed;

public class InsetsHolder {
    public Object primary;
    public Object secondary;
}
