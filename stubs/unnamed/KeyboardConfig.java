// Stand-in for KeyboardConfig (outside code): a Compose library name as the UI code calls it; members generated from their callers, plain defaults.
package unnamed;

public class KeyboardConfig {
    public KeyboardConfig(int p0, int p1) {
    }
}
