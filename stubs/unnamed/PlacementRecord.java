// Stand-in for PlacementRecord (outside code): a Compose library name as the UI code calls it; members generated from their callers, plain defaults.
package unnamed;

public abstract class PlacementRecord {
    public RulerKey key;

    public LookaheadPlaceable placeable;

    public Object result;

    public boolean isValid() {
        return false;
    }
}
