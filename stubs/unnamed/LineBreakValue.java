// Stand-in for LineBreakValue (outside code): Compose's LineBreak value class (packed strategy, strictness and word break).
package unnamed;

public final class LineBreakValue {
    public final int mask;

    public LineBreakValue(int mask) {
        this.mask = mask;
    }
}
