// Stand-in for ji1 (outside code): a Compose library name as the UI code calls it; members generated from their callers, plain defaults.
package unnamed;

public class ji1 {
    public int a;

    public int b;

    public int c;

    public int d;

    public ji1(int p0, int p1, int p2, int p3) {
    }
}
