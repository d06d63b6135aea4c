package unnamed;

/** The app's own composition locals. */
public final class AppLocals {
    private AppLocals() {
    }

    /** The terminal appearance settings, which MainActivity provides around the whole screen. */
    public static final hn0 settingsLocal = new hn0("LocalSettings", null);
}
