// Stand-in for ComposerHandle (outside code): a Compose library name as the UI code calls it; members generated from their callers, plain defaults.
package unnamed;

public interface ComposerHandle {
    default Object endGroup(boolean p0) {
        return null;
    }

    default Object readSlot() {
        return null;
    }

    default Object startGroup(int p0) {
        return null;
    }

    default Object writeSlot(Object p0) {
        return standin.compose.Mods.orNull("ComposerHandle.writeSlot", p0);
    }
}
