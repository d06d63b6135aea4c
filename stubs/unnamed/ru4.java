// Stand-in for ru4 (outside code): a Compose library name as the UI code calls it; members generated from their callers, plain defaults.
package unnamed;

public final class ru4 {
    private ru4() {
    }
}
