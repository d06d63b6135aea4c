// Stand-in for tm3 (outside code): a Compose library name as the UI code calls it; members generated from their callers, plain defaults.
package unnamed;

public abstract class tm3 {
    public SlotTable a;

    public int[] b;

    public l51 a(int p0) {
        return standin.compose.Dflt.of(l51.class);
    }

    public boolean d(int p0) {
        return false;
    }

    public Object h(int p0, int p1) {
        return null;
    }

    public int i(int p0) {
        return 0;
    }

    public boolean j(int p0) {
        return false;
    }

    public boolean k(int p0) {
        return false;
    }

    public Object p(Object p0, int p1) {
        return standin.compose.Mods.orNull("tm3.p", p0, p1);
    }

    public int q(int p0) {
        return (int) 0;
    }
}
