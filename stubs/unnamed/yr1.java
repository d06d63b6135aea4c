// Stand-in for yr1 (outside code): a Compose library name as the UI code calls it; members generated from their callers, plain defaults.
package unnamed;

public class yr1 {
    public Object g;

    public yr1(byte p0) {
    }

    public Object z(Object p0) {
        return standin.compose.Mods.orNull("yr1.z", p0);
    }
}
