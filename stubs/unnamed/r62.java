// Stand-in for r62 (outside code): a Compose library name as the UI code calls it; members generated from their callers, plain defaults.
package unnamed;

public class r62 extends l01 {
    public r62 f;

    public int h;

    public int i;

    public r62 j;

    public r62 k;

    public boolean s;
}
