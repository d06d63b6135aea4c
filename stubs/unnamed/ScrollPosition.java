// Stand-in for ScrollPosition (outside code): a Compose library name as the UI code calls it; members generated from their callers, plain defaults.
package unnamed;

public class ScrollPosition {
    public ScrollPosition(int p0, int p1) {
    }
}
