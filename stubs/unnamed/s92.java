// Stand-in for s92 (outside code): a Compose library name as the UI code calls it; members generated from their callers, plain defaults.
package unnamed;

public class s92 {
    public Object[] f;

    public int h;

    public s92(Object p0) {
    }

    public Object b(Object p0) {
        return standin.compose.Mods.orNull("s92.b", p0);
    }

    public Object k(int p0) {
        return null;
    }
}
