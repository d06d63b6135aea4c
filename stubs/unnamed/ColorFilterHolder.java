// Stand-in for ColorFilterHolder (outside code): a Compose library name as the UI code calls it; members generated from their callers, plain defaults.
package unnamed;

public class ColorFilterHolder {
    public ColorFilterHolder(int p0, long p1) {
    }
}
