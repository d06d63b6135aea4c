// Stand-in for vt1 (outside code): a Compose library name as the UI code calls it; members generated from their callers, plain defaults.
package unnamed;

public class vt1 {
    public vt1(Object p0, int p1) {
    }
}
