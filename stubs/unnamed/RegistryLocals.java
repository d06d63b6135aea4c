// Stand-in for RegistryLocals (outside code): a Compose library name as the UI code calls it; members generated from their callers, plain defaults.
package unnamed;

public final class RegistryLocals {
    private RegistryLocals() {
    }

    public static unnamed.hn0 owner = standin.compose.Locals.SAVED_STATE_OWNER;
}
