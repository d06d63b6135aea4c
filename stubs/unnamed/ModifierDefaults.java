// Stand-in for ModifierDefaults (outside code): a Compose library name as the UI code calls it; members generated from their callers, plain defaults.
package unnamed;

public final class ModifierDefaults {
    private ModifierDefaults() {
    }

    public static Object BASE = standin.compose.ModChain.EMPTY; // the Modifier companion

    public static Object Base = standin.compose.ModChain.EMPTY; // the Modifier companion

    public static ColorScheme3 DEFAULT = (ColorScheme3) standin.compose.Mods.orNull("fillMaxWidth", standin.compose.ModChain.EMPTY);

    public static Object FILL = standin.compose.Mods.orNull("fillMaxWidth", standin.compose.ModChain.EMPTY);

    public static Object FILL_SIZE = standin.compose.Mods.orNull("fillMaxSize", standin.compose.ModChain.EMPTY);

    public static FillModifier FILL_WIDTH = (FillModifier) standin.compose.Mods.orNull("fillMaxWidth", standin.compose.ModChain.EMPTY);

    public static ColorScheme3 INSTANCE = (ColorScheme3) standin.compose.Mods.orNull("fillMaxWidth", standin.compose.ModChain.EMPTY);

    public static Object b = standin.compose.ModChain.EMPTY; // the Modifier companion

    public static Object base = standin.compose.ModChain.EMPTY; // the Modifier companion

    public static Object c = standin.compose.ModChain.EMPTY; // the Modifier companion

    public static ColorScheme3 fill = (ColorScheme3) standin.compose.Mods.orNull("fillMaxWidth", standin.compose.ModChain.EMPTY);

    public static Object fillMaxWidth = standin.compose.Mods.orNull("fillMaxWidth", standin.compose.ModChain.EMPTY);

    public static Object fillWidth = standin.compose.Mods.orNull("fillMaxWidth", standin.compose.ModChain.EMPTY);

    public static FillModifier fullWidth = (FillModifier) standin.compose.Mods.orNull("fillMaxWidth", standin.compose.ModChain.EMPTY);

    public static standin.compose.AnyModifier height(Object p0, float p1) {
        return (standin.compose.AnyModifier) standin.compose.Mods.orNull("ModifierDefaults.height", p0, p1);
    }

    public static standin.compose.AnyModifier heightIn(Object p0, float p1, float p2, int p3) {
        return (standin.compose.AnyModifier) standin.compose.Mods.orNull("ModifierDefaults.heightIn", p0, p1, p2, p3);
    }

    public static standin.compose.AnyModifier m(Object p0, float p1) {
        return (standin.compose.AnyModifier) standin.compose.Mods.orNull("ModifierDefaults.m", p0, p1);
    }

    public static standin.compose.AnyModifier padded(Object p0, float p1) {
        return (standin.compose.AnyModifier) standin.compose.Mods.orNull("ModifierDefaults.padded", p0, p1);
    }

    public static standin.compose.AnyModifier paddingFor(Object p0, float p1, float p2, int p3) {
        return (standin.compose.AnyModifier) standin.compose.Mods.orNull("ModifierDefaults.paddingFor", p0, p1, p2, p3);
    }

    public static standin.compose.AnyModifier size(Object p0, float p1) {
        return (standin.compose.AnyModifier) standin.compose.Mods.orNull("ModifierDefaults.size", p0, p1);
    }

    public static standin.compose.AnyModifier sizeIn(Object p0, float p1, float p2, int p3) {
        return (standin.compose.AnyModifier) standin.compose.Mods.orNull("ModifierDefaults.sizeIn", p0, p1, p2, p3);
    }

    public static standin.compose.AnyModifier sized(Object p0, float p1) {
        return (standin.compose.AnyModifier) standin.compose.Mods.orNull("ModifierDefaults.sized", p0, p1);
    }

    public static standin.compose.AnyModifier sized(Object p0, float p1, float p2) {
        return (standin.compose.AnyModifier) standin.compose.Mods.orNull("ModifierDefaults.sized", p0, p1, p2);
    }

    public static standin.compose.AnyModifier spacing(Object p0, float p1) {
        return (standin.compose.AnyModifier) standin.compose.Mods.orNull("ModifierDefaults.spacing", p0, p1);
    }

    public static standin.compose.AnyModifier width(Object p0, float p1) {
        return (standin.compose.AnyModifier) standin.compose.Mods.orNull("ModifierDefaults.width", p0, p1);
    }

    public static standin.compose.AnyModifier withMinSize(Object p0, float p1, float p2, int p3) {
        return (standin.compose.AnyModifier) standin.compose.Mods.orNull("ModifierDefaults.withMinSize", p0, p1, p2, p3);
    }

    /** Modifier.size(width, height). */
    public static standin.compose.AnyModifier size(Object modifier, float width, float height) {
        return (standin.compose.AnyModifier) standin.compose.Mods.orNull("size", modifier, width, height);
    }
}
