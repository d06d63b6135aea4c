/*
 * Immutable holder for two boolean flags that are set once at construction.
 */
package unnamed;

public final class FlagPair {
    public final boolean first;
    public final boolean second;

    public FlagPair(boolean first, boolean second) {
        this.first = first;
        this.second = second;
    }
}
