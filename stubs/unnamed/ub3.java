// Stand-in for ub3 (outside code): a Compose library name as the UI code calls it; members generated from their callers, plain defaults.
package unnamed;

public class ub3 {
    public ub3(Object p0, Object p1) {
    }
}
