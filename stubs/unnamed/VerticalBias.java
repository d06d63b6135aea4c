// Stand-in for VerticalBias (outside code): a Compose library name as the UI code calls it; members generated from their callers, plain defaults.
package unnamed;

public class VerticalBias implements kt, VerticalAlign, HorizontalAlignment {
    public VerticalBias(float p0) {
    }
}
