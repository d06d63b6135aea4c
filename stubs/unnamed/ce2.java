// Stand-in for ce2 (outside code): a Compose library name as the UI code calls it; members generated from their callers, plain defaults.
package unnamed;

public class ce2 {
    public ce2(Object p0) {
    }
}
