// Stand-in for li0 (outside code): a Compose library name as the UI code calls it; members generated from their callers, plain defaults.
package unnamed;

public class li0 {
    public byte g;

    public li0(int p0, boolean p1, boolean p2, boolean p3) {
    }

    public li0(int p0) {
    }
}
