// Stand-in for LookaheadPlaceable (outside code): a Compose library name as the UI code calls it; members generated from their callers, plain defaults.
package unnamed;

public abstract class LookaheadPlaceable {
    public Object entriesByKey;

    public Object pendingKeys;

    public Object placementScope;

    public Object rulerBlock;

    public Object rulerScope;

    public Object rulerValues;

    public Object suppressed;

    public Object clearRulers() {
        return null;
    }

    public Object observeRulers(Object p0, long p1, long p2) {
        return standin.compose.Mods.orNull("LookaheadPlaceable.observeRulers", p0, p1, p2);
    }
}
