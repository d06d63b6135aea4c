// Stand-in for PaddingValues (outside code): a Compose library name as the UI code calls it; members generated from their callers, plain defaults.
package unnamed;

public class PaddingValues {
    public PaddingValues(float p0, boolean p1) {
    }

    public Object c(Object p0) {
        return standin.compose.Mods.orNull("PaddingValues.c", p0);
    }
}
