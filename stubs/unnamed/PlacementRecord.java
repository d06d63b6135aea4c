// Stand-in for PlacementRecord (outside code): a Compose library name as the UI code calls it; members generated from their callers, plain defaults.
package unnamed;

public abstract class PlacementRecord {
    public RulerKey key;

    public LookaheadPlaceable placeable;

    public Result result;

    public boolean isValid() {
        return false;
    }

    /** The layout result placed: its ruler block and the rulers it already holds. */
    public interface Result {
        kotlin.jvm.functions.Function1 getHeaderSource();

        Object getRulers();
    }
}
