/*
 * Converts an int to a boolean: any nonzero value is true, only 0 false.
 */
package unnamed;

public final class BoolFlag {
    public final boolean value;

    public BoolFlag(int i) {
        this.value = i != 0;
    }
}
