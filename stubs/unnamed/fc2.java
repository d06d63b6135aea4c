// Stand-in for fc2 (outside code): a Compose library name as the UI code calls it; members generated from their callers, plain defaults.
package unnamed;

public abstract class fc2 {
    public Object h;

    public yt2 I(Object p0, boolean p1) {
        return standin.compose.Dflt.of(yt2.class);
    }

    public Object X0() {
        return null;
    }

    public Object g1() {
        return null;
    }
}
