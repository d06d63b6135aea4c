// Stand-in for kotlin (outside code): IntProgression(first, last, step), as the range 1..65535 checks a port.
package unnamed;

public final class PortRange {
    public final int first;
    public final int last;
    public final int step;

    public PortRange(int first, int last, int step) {
        this.first = first;
        this.last = last;
        this.step = step;
    }

    public boolean contains(int value) {
        return value >= first && value <= last && (value - first) % step == 0;
    }
}
