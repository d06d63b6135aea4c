// Stand-in for Animations (outside code): a Compose library name as the UI code calls it; members generated from their callers, plain defaults.
package unnamed;

public final class Animations {
    private Animations() {
    }

    public static Object buildColorSpec(Object p0, Object p1, int p2) {
        return standin.compose.Mods.orNull("Animations.buildColorSpec", p0, p1, p2);
    }

    public static Object buildSpec(Object p0, Object p1, int p2) {
        return standin.compose.Mods.orNull("Animations.buildSpec", p0, p1, p2);
    }

    public static Object delayOf(Object p0, int p1) {
        return standin.compose.Mods.orNull("Animations.delayOf", p0, p1);
    }

    public static Object delayOfColor(Object p0, int p1) {
        return standin.compose.Mods.orNull("Animations.delayOfColor", p0, p1);
    }
}
