// Stand-in for BorderSpec (outside code): a Compose library name as the UI code calls it; members generated from their callers, plain defaults.
package unnamed;

public class BorderSpec {
    public BorderSpec(float p0, Object p1) {
    }
}
