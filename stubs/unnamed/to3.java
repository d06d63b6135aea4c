// Stand-in for to3 (outside code): a Compose library name as the UI code calls it; members generated from their callers, plain defaults.
package unnamed;

public class to3 {
    public to3(Object p0) {
    }
}
