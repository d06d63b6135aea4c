// Stand-in for aa4 (outside code): a Compose library name as the UI code calls it; members generated from their callers, plain defaults.
package unnamed;

public final class aa4 {
    private aa4() {
    }
}
