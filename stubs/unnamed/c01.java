// Stand-in for c01 (outside code): a Compose library name as the UI code calls it; members generated from their callers, plain defaults.
package unnamed;

public abstract class c01 {
    public v01 c;

    public boolean c(int p0, boolean p1, boolean p2) {
        return false;
    }

    public void d() {
    }

    public v01 g() {
        return null;
    }
}
