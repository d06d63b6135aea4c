// Stand-in for ClickableBase (outside code): a Compose library name as the UI code calls it; members generated from their callers, plain defaults.
package unnamed;

public class ClickableBase {
    public ClickableBase(Object p0, Object p1, boolean p2, boolean p3, Object p4, Object p5, Object p6) {
    }
}
