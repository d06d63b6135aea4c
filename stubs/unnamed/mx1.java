// Stand-in for mx1 (outside code): a Compose library name as the UI code calls it; members generated from their callers, plain defaults.
package unnamed;

public abstract class mx1 {
    public gh v;

    public Object A0() {
        return null;
    }

    public float b() {
        return (float) 0;
    }

    public float o() {
        return (float) 0;
    }

    public wo1 x0() {
        return standin.compose.Dflt.of(wo1.class);
    }
}
