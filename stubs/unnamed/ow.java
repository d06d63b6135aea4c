// Stand-in for ow (outside code): a Compose library name as the UI code calls it; members generated from their callers, plain defaults.
package unnamed;

public interface ow {
    default float a(float p0, float p1, float p2) {
        return (float) 0;
    }
}
