// Stand-in for IntrinsicsStore (outside code): a Compose library name as the UI code calls it; members generated from their callers, plain defaults.
package unnamed;

public final class IntrinsicsStore {
    private IntrinsicsStore() {
    }

    /** Modifier.size(size): the same width and height, in dp. */
    public static UiModifier setAsDefault(Object modifier, float size) {
        return (UiModifier) standin.compose.Mods.orNull("size", modifier, size, size);
    }
}
