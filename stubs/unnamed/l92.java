// Stand-in for l92 (outside code): a Compose library name as the UI code calls it; members generated from their callers, plain defaults.
package unnamed;

public abstract class l92 {
    public long[] a;

    public Object[] b;

    public Object b() {
        return null;
    }

    public boolean c(Object p0) {
        return false;
    }

    public Object l(Object p0) {
        return standin.compose.Mods.orNull("l92.l", p0);
    }
}
