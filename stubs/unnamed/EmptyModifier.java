// Stand-in for EmptyModifier (outside code): a Compose library name as the UI code calls it; members generated from their callers, plain defaults.
package unnamed;

public final class EmptyModifier {
    private EmptyModifier() {
    }

    public static Object INSTANCE = null;

    public static Object instance = null;
}
