// Stand-in for HandlerHost (outside code): a Compose library name as the UI code calls it; members generated from their callers, plain defaults.
package unnamed;

public interface HandlerHost {
    default Object install(Object p0) {
        return standin.compose.Mods.orNull("HandlerHost.install", p0);
    }
}
