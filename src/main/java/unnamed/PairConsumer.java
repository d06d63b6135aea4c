/*
 * Declares a callback that receives two FocusTarget values at once.
 */
package unnamed;

public interface PairConsumer {
    void onRangeChanged(FocusTarget first, FocusTarget second);
}
