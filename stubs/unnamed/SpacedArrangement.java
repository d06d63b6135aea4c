// Stand-in for SpacedArrangement (outside code): a Compose library name as the UI code calls it; members generated from their callers, plain defaults.
package unnamed;

public class SpacedArrangement {
    public SpacedArrangement(float p0, Object p1) {
    }
}
