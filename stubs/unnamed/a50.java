// Stand-in for a50 (outside code): a Compose library name as the UI code calls it; members generated from their callers, plain defaults.
package unnamed;

public class a50 extends ScrollState implements ColumnPolicy, LayoutPolicy {
    public a50(Object p0, Object p1) {
    }
}
