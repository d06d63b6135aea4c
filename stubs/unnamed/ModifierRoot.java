// Stand-in for ModifierRoot (outside code): a Compose library name as the UI code calls it; members generated from their callers, plain defaults.
package unnamed;

public final class ModifierRoot {
    private ModifierRoot() {
    }

    public static Object INSTANCE = null;
}
