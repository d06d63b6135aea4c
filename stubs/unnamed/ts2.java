// Stand-in for ts2 (outside code): a Compose library name as the UI code calls it; members generated from their callers, plain defaults.
package unnamed;

public class ts2 extends k0 {
    public ts2(Object p0) {
    }
}
