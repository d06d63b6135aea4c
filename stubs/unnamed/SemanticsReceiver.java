// Stand-in for SemanticsReceiver (outside code): a Compose library name as the UI code calls it; members generated from their callers, plain defaults.
package unnamed;

public interface SemanticsReceiver {
    default Object set(Object p0, Object p1) {
        return standin.compose.Mods.orNull("SemanticsReceiver.set", p0, p1);
    }
}
