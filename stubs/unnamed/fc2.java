// Stand-in for fc2 (outside code): a Compose library name as the UI code calls it; members generated from their callers, plain defaults.
package unnamed;

public abstract class fc2 {
    public Object h;

    public yt2 I(Object p0, boolean p1) {
        return standin.compose.Dflt.of(yt2.class);
    }

    public r62 X0() {
        return standin.compose.Dflt.of(r62.class);
    }

    public boolean g1() {
        return false;
    }
}
