// Stand-in for ek4 (outside code): a Compose library name as the UI code calls it; members generated from their callers, plain defaults.
package unnamed;

public abstract class ek4 {
    public Object a;

    @SuppressWarnings("unchecked")
    public static <T> T a(Object p0, Object p1) {
        return (T) standin.compose.Mods.orNull("ek4.a", p0, p1);
    }

    @SuppressWarnings("unchecked")
    public static <T> T c(Object p0) {
        return (T) standin.compose.Mods.orNull("ek4.c", p0);
    }

    public static int e(long p0) {
        return (int) 0;
    }

    public static int f(long p0) {
        return (int) 0;
    }
}
