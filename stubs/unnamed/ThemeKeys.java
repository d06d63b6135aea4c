// Stand-in for ThemeKeys (outside code): a Compose library name as the UI code calls it; members generated from their callers, plain defaults.
package unnamed;

public final class ThemeKeys {
    private ThemeKeys() {
    }

    public static Object CONTEXT = null;
}
