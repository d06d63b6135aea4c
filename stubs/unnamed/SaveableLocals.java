// Stand-in for SaveableLocals (outside code): a Compose library name as the UI code calls it; members generated from their callers, plain defaults.
package unnamed;

public final class SaveableLocals {
    private SaveableLocals() {
    }

    public static unnamed.hn0 registry = standin.compose.Locals.SAVEABLE_REGISTRY;
}
