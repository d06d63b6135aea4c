// Stand-in for UiComponents (outside code): a Compose library name as the UI code calls it; members generated from their callers, plain defaults.
package unnamed;

public final class UiComponents {
    private UiComponents() {
    }

    public static String getString(int p0, Object p1) {
        return standin.compose.Runtime.string(p1, p0);
    }
}
