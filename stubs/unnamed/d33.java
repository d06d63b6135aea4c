// Stand-in for d33 (outside code): a Compose library name as the UI code calls it; members generated from their callers, plain defaults.
package unnamed;

public abstract class d33 {
    public long w;

    public Object y;

    public Object U(float p0) {
        return null;
    }

    public Object c(float p0) {
        return null;
    }

    public Object g(boolean p0) {
        return null;
    }

    public Object k(float p0) {
        return null;
    }

    public Object l(float p0) {
        return null;
    }

    public Object m(Object p0) {
        return standin.compose.Mods.orNull("d33.m", p0);
    }

    public Object p(Object p0) {
        return standin.compose.Mods.orNull("d33.p", p0);
    }
}
