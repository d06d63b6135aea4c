// Stand-in for BaseModifier (outside code): a Compose library name as the UI code calls it; members generated from their callers, plain defaults.
package unnamed;

public final class BaseModifier {
    private BaseModifier() {
    }

    public static Object INSTANCE = null;
}
