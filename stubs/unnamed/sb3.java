// Stand-in for sb3 (outside code): a Compose library name as the UI code calls it; members generated from their callers, plain defaults.
package unnamed;

public abstract class sb3 {
    public pp1 c;

    public nb3 d;

    public int f;

    public fc2 d() {
        return standin.compose.Dflt.of(fc2.class);
    }

    public qb3 f() {
        return standin.compose.Dflt.of(qb3.class);
    }

    public yt2 g() {
        return standin.compose.Dflt.of(yt2.class);
    }

    public static java.util.List j(int p0, Object p1) {
        return null;
    }

    public sb3 l() {
        return standin.compose.Dflt.of(sb3.class);
    }

    public yt2 m() {
        return standin.compose.Dflt.of(yt2.class);
    }

    public boolean n() {
        return false;
    }
}
