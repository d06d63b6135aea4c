// Stand-in for ul3 (outside code): a Compose library name as the UI code calls it; members generated from their callers, plain defaults.
package unnamed;

public final class ul3 {
    private ul3() {
    }

    public static ww0 a = standin.compose.ModChain.EMPTY; // the Modifier companion

    public static ww0 c = standin.compose.ModChain.EMPTY;

    public static s62 f(Object p0, float p1, float p2, int p3) {
        return (s62) standin.compose.Mods.orNull("ul3.f", p0, p1, p2, p3);
    }

    public static s62 i(Object p0, float p1) {
        return (s62) standin.compose.Mods.orNull("ul3.i", p0, p1);
    }

    public static Object m(Object p0, float p1) {
        return standin.compose.Mods.orNull("ul3.m", p0, p1);
    }
}
