// Stand-in for LayoutFlags (outside code): a Compose library name as the UI code calls it; members generated from their callers, plain defaults.
package unnamed;

public class LayoutFlags {
    public LayoutFlags(byte p0) {
    }

    public Object invoke(Object p0) {
        return standin.compose.Mods.orNull("LayoutFlags.invoke", p0);
    }
}
