// Stand-in for k92 (outside code): a Compose library name as the UI code calls it; members generated from their callers, plain defaults.
package unnamed;

public class k92 {
    public long[] a;

    public Object[] b;

    public Object[] c;

    public Object c(Object p0) {
        return standin.compose.Mods.orNull("k92.c", p0);
    }

    public Object g(Object p0) {
        return standin.compose.Mods.orNull("k92.g", p0);
    }
}
