// Stand-in for no2 (outside code): a Compose library name as the UI code calls it; members generated from their callers, plain defaults.
package unnamed;

public class no2 {
    public no2(boolean p0) {
    }
}
