// Stand-in for v01 (outside code): a Compose library name as the UI code calls it; members generated from their callers, plain defaults.
package unnamed;

public abstract class v01 extends r62 {
    public p01 W0() {
        return standin.compose.Dflt.of(p01.class);
    }

    public Object X0() {
        return null;
    }

    public boolean Y0(int p0) {
        return false;
    }

    public static Object Z0(Object p0) {
        return standin.compose.Mods.orNull("v01.Z0", p0);
    }
}
