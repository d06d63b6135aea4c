// Stand-in for on3 (outside code): a Compose library name as the UI code calls it; members generated from their callers, plain defaults.
package unnamed;

public final class on3 {
    private on3() {
    }
}
