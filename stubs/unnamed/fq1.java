// Stand-in for fq1 (outside code): a Compose library name as the UI code calls it; members generated from their callers, plain defaults.
package unnamed;

public class fq1 {
    public fq1(float p0, boolean p1) {
    }

    public Object c(Object p0) {
        return standin.compose.Mods.orNull("fq1.c", p0);
    }
}
