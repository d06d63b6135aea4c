// Stand-in for ControlColors (outside code): a Compose Material colors holder (four packed colors) under a renamed name.
package unnamed;

public class ControlColors {
    public long first;

    public long second;

    public long third;

    public long fourth;

    public ControlColors(long p0, long p1, long p2, long p3) {
        first = p0;
        second = p1;
        third = p2;
        fourth = p3;
    }
}
