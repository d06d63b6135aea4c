// Stand-in for Compose foundation (outside code): ScrollState, which the UI code reads under the ComposeContext name.
package standin.compose;

/** A scroll position: value, the largest value, and the sub-pixel remainder (pivot) a scroll delta leaves. */
public final class ScrollStateImpl extends unnamed.ComposeContext {
    public ScrollStateImpl(int initial) {
        value = new unnamed.IntCell(initial);
        maxValue = new unnamed.IntCell(Integer.MAX_VALUE);
    }
}
