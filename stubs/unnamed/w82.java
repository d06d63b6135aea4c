// Stand-in for w82 (outside code): a Compose library name as the UI code calls it; members generated from their callers, plain defaults.
package unnamed;

public class w82 {
    public long[] a;

    public Object[] c;

    public Object a() {
        return null;
    }
}
