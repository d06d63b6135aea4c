// Stand-in for DensityConverter (outside code): a Compose library name as the UI code calls it; members generated from their callers, plain defaults.
package unnamed;

public interface DensityConverter {
    default Object toPixels(float p0) {
        return null;
    }
}
