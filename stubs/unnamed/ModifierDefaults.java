// Stand-in for ModifierDefaults (outside code): a Compose library name as the UI code calls it; members generated from their callers, plain defaults.
package unnamed;

public final class ModifierDefaults {
    private ModifierDefaults() {
    }

    public static Object BASE = null;

    public static Object Base = null;

    public static ColorScheme3 DEFAULT = standin.compose.Dflt.of(ColorScheme3.class);

    public static Object FILL = null;

    public static Object FILL_SIZE = null;

    public static FillModifier FILL_WIDTH = standin.compose.Dflt.of(FillModifier.class);

    public static ColorScheme3 INSTANCE = standin.compose.Dflt.of(ColorScheme3.class);

    public static Object b = null;

    public static Object base = null;

    public static Object c = null;

    public static ColorScheme3 fill = standin.compose.Dflt.of(ColorScheme3.class);

    public static Object fillMaxWidth = null;

    public static Object fillWidth = null;

    public static FillModifier fullWidth = standin.compose.Dflt.of(FillModifier.class);

    public static Modifier height(Object p0, float p1) {
        return (Modifier) standin.compose.Mods.orNull("ModifierDefaults.height", p0, p1);
    }

    public static Modifier heightIn(Object p0, float p1, float p2, int p3) {
        return (Modifier) standin.compose.Mods.orNull("ModifierDefaults.heightIn", p0, p1, p2, p3);
    }

    public static Object m(Object p0, float p1) {
        return standin.compose.Mods.orNull("ModifierDefaults.m", p0, p1);
    }

    public static Object padded(Object p0, float p1) {
        return standin.compose.Mods.orNull("ModifierDefaults.padded", p0, p1);
    }

    public static Object paddingFor(Object p0, float p1, float p2, int p3) {
        return standin.compose.Mods.orNull("ModifierDefaults.paddingFor", p0, p1, p2, p3);
    }

    public static UiModifier size(Object p0, float p1) {
        return (UiModifier) standin.compose.Mods.orNull("ModifierDefaults.size", p0, p1);
    }

    public static Object sizeIn(Object p0, float p1, float p2, int p3) {
        return standin.compose.Mods.orNull("ModifierDefaults.sizeIn", p0, p1, p2, p3);
    }

    public static UiModifier sized(Object p0, float p1) {
        return (UiModifier) standin.compose.Mods.orNull("ModifierDefaults.sized", p0, p1);
    }

    public static UiModifier sized(Object p0, float p1, float p2) {
        return (UiModifier) standin.compose.Mods.orNull("ModifierDefaults.sized", p0, p1, p2);
    }

    public static Object spacing(Object p0, float p1) {
        return standin.compose.Mods.orNull("ModifierDefaults.spacing", p0, p1);
    }

    public static Object width(Object p0, float p1) {
        return standin.compose.Mods.orNull("ModifierDefaults.width", p0, p1);
    }

    public static Modifier withMinSize(Object p0, float p1, float p2, int p3) {
        return (Modifier) standin.compose.Mods.orNull("ModifierDefaults.withMinSize", p0, p1, p2, p3);
    }
}
