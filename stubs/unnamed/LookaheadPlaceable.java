// Stand-in for LookaheadPlaceable (outside code): a Compose library name as the UI code calls it; members generated from their callers, plain defaults.
package unnamed;

public abstract class LookaheadPlaceable {
    public java.util.Map entriesByKey;

    public ElementSet pendingKeys;

    public Object placementScope;

    public Object rulerBlock;

    public Object rulerScope;

    public Object rulerValues;

    public boolean suppressed;

    public Object clearRulers() {
        return null;
    }

    /** Readers of a removed ruler would lay out again; the stand-in lays nothing out. */
    public void invalidateEntry(ElementSet readers) {
    }

    public Object observeRulers(Object p0, long p1, long p2) {
        return standin.compose.Mods.orNull("LookaheadPlaceable.observeRulers", p0, p1, p2);
    }
}
