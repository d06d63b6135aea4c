// Stand-in for ir4 (outside code): a Compose library name as the UI code calls it; members generated from their callers, plain defaults.
package unnamed;

public class ir4 {
    public ir4(Object p0, Object p1) {
    }
}
