// Stand-in for c94 (outside code): a Compose library name as the UI code calls it; members generated from their callers, plain defaults.
package unnamed;

public abstract class c94 {
    public Object j;

    @SuppressWarnings("unchecked")
    public <T> T a(Object p0) {
        return (T) standin.compose.Mods.orNull("c94.a", p0);
    }

    @SuppressWarnings("unchecked")
    public <T> T a(Object p0, Object p1) {
        return (T) standin.compose.Mods.orNull("c94.a", p0, p1);
    }

    @SuppressWarnings("unchecked")
    public <T> T e() {
        return (T) standin.compose.Dflt.value(null);
    }
}
