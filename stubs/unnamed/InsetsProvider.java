// Stand-in for InsetsProvider (outside code): a Compose library name as the UI code calls it; members generated from their callers, plain defaults.
package unnamed;

public final class InsetsProvider {
    private InsetsProvider() {
    }

    /** The window insets holder of the current view (a plain holder: the stand-in has no window). */
    public static InsetsHolder current(Object p0) {
        return new InsetsHolder();
    }
}
