// Stand-in for PaddingValuesHolder (outside code): a Compose library name as the UI code calls it; members generated from their callers, plain defaults.
package unnamed;

public class PaddingValuesHolder {
    public PaddingValuesHolder(float p0, boolean p1) {
    }
}
