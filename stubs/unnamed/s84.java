// Stand-in for s84 (outside code): a Compose library name as the UI code calls it; members generated from their callers, plain defaults.
package unnamed;

public final class s84 {
    private s84() {
    }
}
