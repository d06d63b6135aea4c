// Stand-in for io3 (outside code): a Compose library name as the UI code calls it; members generated from their callers, plain defaults.
package unnamed;

public class io3 {
    public io3(Object p0, Object p1) {
    }

    public io3(Object p0) {
    }
}
