// Stand-in for SizeModifiers (outside code): a Compose library name as the UI code calls it; members generated from their callers, plain defaults.
package unnamed;

public final class SizeModifiers {
    private SizeModifiers() {
    }

    /** Modifier.fillMaxWidth() and Modifier.fillMaxSize() on the empty modifier. */
    public static final UiModifier fillWidth = (UiModifier) standin.compose.Mods.orNull("fillMaxWidth", standin.compose.ModChain.EMPTY, 1.0F);
    public static final UiModifier fillAll = (UiModifier) standin.compose.Mods.orNull("fillMaxSize", standin.compose.ModChain.EMPTY, 1.0F);

    /** Modifier.size(width, height). */
    public static UiModifier sizeOf(Object modifier, float width, float height) {
        return (UiModifier) standin.compose.Mods.orNull("size", modifier, width, height);
    }

    /** Modifier.size(size). */
    public static UiModifier square(Object modifier, float size) {
        return (UiModifier) standin.compose.Mods.orNull("size", modifier, size, size);
    }

    /** Modifier.width(width). */
    public static UiModifier widthOf(Object modifier, float width) {
        return (UiModifier) standin.compose.Mods.orNull("width", modifier, width);
    }

    /** Modifier.heightIn$default(min, max, mask): a masked bound is unspecified. */
    public static UiModifier heightAtLeast(Object modifier, float min, float max, int mask) {
        return (UiModifier) standin.compose.Mods.orNull("heightIn", modifier, (mask & 1) != 0 ? Float.NaN : min, (mask & 2) != 0 ? Float.NaN : max);
    }
}
