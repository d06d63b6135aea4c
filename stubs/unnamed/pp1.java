// Stand-in for pp1 (outside code): a Compose library name as the UI code calls it; members generated from their callers, plain defaults.
package unnamed;

public abstract class pp1 {
    public bc2 K;

    // LayoutNode.Constructor: the stand-in node factory.
    public static am1 X = IconSet.NODE_FACTORY;

    public boolean I() {
        return false;
    }

    public boolean J() {
        return false;
    }

    public Object V(boolean p0) {
        return null;
    }

    public pp1 u() {
        return standin.compose.Dflt.of(pp1.class);
    }
}
