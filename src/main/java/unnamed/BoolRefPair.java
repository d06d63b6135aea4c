/*
 * Immutable pair of a flag and a PendingCallback; the constructor takes the flag as an int and
 * treats any non-zero value as true.
 */
package unnamed;

public final class BoolRefPair {
    public final boolean isEnabled;
    public final PendingCallback callback;

    public BoolRefPair(int isEnabled, PendingCallback callback) {
        this.isEnabled = (isEnabled != 0);
        this.callback = callback;
    }
}
