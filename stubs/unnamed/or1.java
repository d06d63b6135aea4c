// Stand-in for or1 (outside code): a Compose library name as the UI code calls it; members generated from their callers, plain defaults.
package unnamed;

public abstract class or1 {
    public Object d;

    public Object b(int p0) {
        return null;
    }

    public int c() {
        return (int) 0;
    }

    public Object d(int p0) {
        return null;
    }
}
