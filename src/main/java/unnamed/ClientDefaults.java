/*
 * Exposes a zero flags constant and calls WindowInsetsCompat.b.b() once during class
 * initialization.
 */
package unnamed;

public abstract class ClientDefaults {
    public static final int DEFAULT_FLAGS;

    static {
        DEFAULT_FLAGS = 0;
        WindowInsetsCompat.b.b();
    }
}
