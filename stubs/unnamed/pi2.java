// Stand-in for pi2 (outside code): a Compose library name as the UI code calls it; members generated from their callers, plain defaults.
package unnamed;

public class pi2 {
    public pi2(float p0) {
    }
}
