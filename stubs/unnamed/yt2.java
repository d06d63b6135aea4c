// Stand-in for yt2 (outside code): a Compose library name as the UI code calls it; members generated from their callers, plain defaults.
package unnamed;

public class yt2 {
    public yt2(float p0, float p1, float p2, float p3) {
    }

    public boolean g() {
        return false;
    }
}
