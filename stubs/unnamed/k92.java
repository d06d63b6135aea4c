// Stand-in for k92 (outside code): a Compose library name as the UI code calls it; members generated from their callers, plain defaults.
package unnamed;

public class k92 {
    public long[] a;

    public Object[] b;

    public Object[] c;

    public boolean c(Object p0) {
        if (b == null) {
            return false;
        }
        for (Object key : b) {
            if (java.util.Objects.equals(key, p0)) {
                return true;
            }
        }
        return false;
    }

    public Object g(Object p0) {
        return standin.compose.Mods.orNull("k92.g", p0);
    }
}
