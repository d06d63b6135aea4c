// Stand-in for DensityScope (outside code): a Compose library name as the UI code calls it; members generated from their callers, plain defaults.
package unnamed;

public interface DensityScope {
    default float toDp(float p0) {
        return (float) 0;
    }
}
