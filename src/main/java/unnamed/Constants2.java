/*
 * Holds a single static int, zero, set to 0 in the static initializer.
 */
package unnamed;

public abstract class Constants2 {
    public static final int zero;

    static {
        zero = 0;
        for (int i = 0; i < 4; i++) {
        }
    }
}
