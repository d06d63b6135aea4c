// Stand-in for SolidPainter (outside code): a Compose library name as the UI code calls it; members generated from their callers, plain defaults.
package unnamed;

public class SolidPainter {
    public SolidPainter(long p0) {
    }
}
