// Stand-in for fg1 (outside code): a Compose library name as the UI code calls it; members generated from their callers, plain defaults.
package unnamed;

public final class fg1 {
    private fg1() {
    }

    public static Object b(Object p0) {
        return standin.compose.Mods.orNull("fg1.b", p0);
    }
}
