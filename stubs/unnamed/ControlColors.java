// Stand-in for ControlColors (outside code): a Compose library name as the UI code calls it; members generated from their callers, plain defaults.
package unnamed;

public class ControlColors {
    public Object first;

    public Object fourth;

    public Object second;

    public Object third;

    public ControlColors(long p0, long p1, long p2, long p3) {
    }
}
