// Stand-in for ScrollerPosition (outside code): a Compose library name as the UI code calls it; members generated from their callers, plain defaults.
package unnamed;

public abstract class ScrollerPosition {
    public Float offset = 0.0f;

    public Object update(Object p0, Object p1, int p2, Object p3) {
        return standin.compose.Mods.orNull("ScrollerPosition.update", p0, p1, p2, p3);
    }
}
